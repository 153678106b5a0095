/*
 * Finds resource ids by type and name at run time; 0 means no match.
 */
package com.caltavo.util;

import android.content.Context;

public class ResourceUtils {
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
