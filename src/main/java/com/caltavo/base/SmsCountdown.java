/*
 * Countdown timer base whose stop ends the count early and still runs the finish handler.
 */
package com.caltavo.base;

import android.os.CountDownTimer;

public abstract class SmsCountdown extends CountDownTimer {
    public SmsCountdown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public final void stop() {
        // cancel alone skips onFinish, so the finish handler is called here.
        cancel();
        onFinish();
    }
}
