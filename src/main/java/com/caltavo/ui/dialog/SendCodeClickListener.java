/*
 * Send-code button: checks the phone field, starts the countdown at once, then asks the server to
 * send a code. The same object receives the request's outcome. On success it shows a toast; on
 * error it shows the message and cancels the countdown so the button works again.
 */
package com.caltavo.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.caltavo.param.RequestParams;
import com.caltavo.request.LoginRequest;
import com.caltavo.request.RequestCallback;
import com.caltavo.util.ToastUtils;

class SendCodeClickListener implements View.OnClickListener, RequestCallback {
    final PhoneRegisterDialog dialog;

    SendCodeClickListener(PhoneRegisterDialog registerDialog, Button sendCode) {
        this.dialog = registerDialog;
    }

    @Override
    public void onClick(View v) {
        String phone = dialog.phoneNumberInput.getText().toString();
        // Only empty input is rejected; the phone format is not checked here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(dialog.activity, "手机号不能为空！");
            return;
        }
        dialog.startCountdown();
        new LoginRequest(dialog.activity, dialog.callBack, this).send(RequestParams.buildSendCode(phone));
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(dialog.activity, "验证码已发送");
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(dialog.activity, message);
        dialog.cancelCountdown();
    }
}
