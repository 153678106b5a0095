/*
 * Writes Android debug logs prefixed with the calling class's simple name.
 */
package com.caltavo.base;

import android.util.Log;

public class Logger {
    public static void debug(String tag, Class<?> source, String message) {
        Log.d(tag, source.getSimpleName() + ": " + message);
    }
}
