/*
 * Back-to-game button: stops the send-code countdown, then closes the register dialog.
 */
package com.caltavo.ui.dialog;

import android.view.View;

class BackGameClickListener implements View.OnClickListener {
    final PhoneRegisterDialog dialog;

    BackGameClickListener(PhoneRegisterDialog registerDialog) {
        this.dialog = registerDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancelCountdown();
        dialog.dismiss();
    }
}
