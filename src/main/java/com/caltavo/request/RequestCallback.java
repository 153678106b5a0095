/*
 * Reports a request's outcome to the UI that started it.
 */
package com.caltavo.request;

public interface RequestCallback {
    void onSuccess();

    void onError(String message);
}
