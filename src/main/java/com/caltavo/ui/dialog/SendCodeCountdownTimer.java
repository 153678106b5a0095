/*
 * Shows the seconds left on the send-code button and keeps it disabled until the count ends, then
 * restores its original label.
 */
package com.caltavo.ui.dialog;

import android.widget.Button;

import com.caltavo.base.SmsCountdown;

class SendCodeCountdownTimer extends SmsCountdown {
    final Button button;
    final CharSequence text;

    SendCodeCountdownTimer(PhoneRegisterDialog registerDialog, long millisInFuture, long countDownInterval, Button sendCode) {
        super(millisInFuture, countDownInterval);
        this.button = sendCode;
        // Captured once so onFinish can restore the label the button had before counting.
        this.text = sendCode.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division rounds down, e.g. 59,400 ms left shows 59s.
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
