/*
 * Builds the phone registration dialog on a layout looked up by resource name and wires its
 * controls to small listener classes, each given this dialog. initContent finds the checkbox, the
 * two inputs and the clickable items, attaches the terms, back, fast register and submit
 * listeners, then sets up the send-code button and its countdown. The input fields and checkbox
 * are package-private so the submit listener can read them directly, and startCountdown and
 * cancelCountdown let other classes in the package drive the shared timer.
 */
package com.caltavo.ui.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltavo.api.LoginCallBack;
import com.caltavo.base.SmsCountdown;
import com.caltavo.util.ResourceUtils;

public class PhoneRegisterDialog extends BaseDialog {

    EditText phoneNumberInput;
    EditText verificationCodeInput;
    CheckBox agreeCheckBox;
    /**
     * Null until initSendCodeButton runs inside initContent, so startCountdown and cancelCountdown
     * must not be called before the content is built.
     */
    private SmsCountdown countDownTimer;

    public PhoneRegisterDialog(Activity activity, LoginCallBack callBack) {
        super(activity, callBack, ResourceUtils.getResourceId(activity, "layout", "qq5_dialog_phone_register"));
    }

    @Override
    protected void initContent() {
        initCommonViews();
        agreeCheckBox = (CheckBox) findView(ResourceUtils.getResourceId(activity, "id", "qq5_dialog_register_cbx"));
        phoneNumberInput = (EditText) findView(ResourceUtils.getResourceId(activity, "id", "qq5_dialog_phone_number"));
        verificationCodeInput = (EditText) findView(ResourceUtils.getResourceId(activity, "id", "qq5_dialog_verification_code"));
        TextView termsItem = (TextView) findView(ResourceUtils.getResourceId(activity, "id", "qq5_dialog_regist_item"));
        TextView backGame = (TextView) findView(ResourceUtils.getResourceId(activity, "id", "qq5_dialog_backgame"));
        LinearLayout fastRegister = (LinearLayout) findView(ResourceUtils.getResourceId(activity, "id", "qq5_dialog_fast_register"));
        Button enterGame = (Button) findView(ResourceUtils.getResourceId(activity, "id", "qq5_dialog_enter_game"));
        termsItem.setOnClickListener(new TermsClickListener(this));
        backGame.setOnClickListener(new BackGameClickListener(this));
        fastRegister.setOnClickListener(new FastRegisterClickListener(this));
        enterGame.setOnClickListener(new RegisterSubmitListener(this));
        initSendCodeButton();
    }

    private void initSendCodeButton() {
        Button sendCode = (Button) findView(ResourceUtils.getResourceId(activity, "id", "qq5_dialog_send_msg"));
        // 60 second countdown, ticking every second
        countDownTimer = new SendCodeCountdownTimer(this, 60000L, 1000L, sendCode);
        // The send-code listener receives the same button the timer was given, so both act on one
        // view.
        sendCode.setOnClickListener(new SendCodeClickListener(this, sendCode));
    }

    final void startCountdown() {
        countDownTimer.start();
    }

    final void cancelCountdown() {
        countDownTimer.stop();
    }

}
