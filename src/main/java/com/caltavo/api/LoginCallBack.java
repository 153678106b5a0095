/*
 * Receives the signed-in user once any login path in the dialogs succeeds.
 */
package com.caltavo.api;

public interface LoginCallBack {
    void onLoginSuccess(User user);
}
