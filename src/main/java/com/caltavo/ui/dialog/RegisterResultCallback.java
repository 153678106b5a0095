/*
 * Handles the phone registration request's outcome through the submit listener's dialog: success
 * calls onLoginSuccess, and an error shows its message as a toast.
 */
package com.caltavo.ui.dialog;

import com.caltavo.request.RequestCallback;
import com.caltavo.util.ToastUtils;

class RegisterResultCallback implements RequestCallback {
    final RegisterSubmitListener listener;

    RegisterResultCallback(RegisterSubmitListener registerSubmitListener) {
        this.listener = registerSubmitListener;
    }

    @Override
    public void onSuccess() {
        listener.dialog.onLoginSuccess();
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(listener.dialog.activity, message);
    }
}
