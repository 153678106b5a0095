/*
 * Fast-register button: once the terms box is checked, it sends a fast_register request with the
 * client info string and reports the result through RegisterResultCallback.
 */
package com.caltavo.ui.dialog;

import android.view.View;

import com.caltavo.param.RequestParams;
import com.caltavo.request.LoginRequest;
import com.caltavo.util.ToastUtils;
import com.caltavo.util.UserManager;

class FastRegisterClickListener extends RegisterSubmitListener {

    FastRegisterClickListener(PhoneRegisterDialog registerDialog) {
        super(registerDialog);
    }

    @Override
    public void onClick(View v) {
        // Without consent only a toast is shown and no request is sent.
        if (!dialog.agreeCheckBox.isChecked()) {
            ToastUtils.show(dialog.activity, "请阅读并同意Nova服务条款！");
            return;
        }
        LoginRequest request = new LoginRequest(dialog.activity, dialog.callBack, new RegisterResultCallback(this));
        request.send(RequestParams.buildFastRegister(UserManager.getClientInfo(dialog.activity)));
    }
}
