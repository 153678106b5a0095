/*
 * Closes the given dialog on click; initCommonViews attaches it to the close button.
 */
package com.caltavo.ui.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BaseDialog dialog;

    CloseClickListener(BaseDialog baseDialog) {
        this.dialog = baseDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
