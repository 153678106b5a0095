/*
 * Validates the registration form when the submit button is tapped and, if it passes, sends a
 * phone registration request whose result goes to RegisterResultCallback.
 */
package com.caltavo.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.caltavo.param.RequestParams;
import com.caltavo.request.LoginRequest;
import com.caltavo.util.ToastUtils;
import com.caltavo.util.UserManager;

class RegisterSubmitListener implements View.OnClickListener {
    final PhoneRegisterDialog dialog;

    RegisterSubmitListener(PhoneRegisterDialog registerDialog) {
        this.dialog = registerDialog;
    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order, terms then phone then code, and the first failure shows a
        // toast and stops, so only one message appears per tap.
        if (!dialog.agreeCheckBox.isChecked()) {
            ToastUtils.show(dialog.activity, "请阅读并同意Nova服务条款！");
            return;
        }
        // TextUtils.isEmpty only rejects null or zero-length text, so input of spaces alone
        // passes.
        if (TextUtils.isEmpty(dialog.phoneNumberInput.getText().toString())) {
            ToastUtils.show(dialog.activity, "手机号不能为空！");
            return;
        }
        if (TextUtils.isEmpty(dialog.verificationCodeInput.getText().toString())) {
            ToastUtils.show(dialog.activity, "验证码不能为空！");
            return;
        }
        LoginRequest request = new LoginRequest(dialog.activity, dialog.callBack, new RegisterResultCallback(this));
        request.send(RequestParams.buildPhoneRegister(dialog.phoneNumberInput.getText().toString(), dialog.verificationCodeInput.getText().toString(), UserManager.getClientInfo(dialog.activity)));
    }
}
