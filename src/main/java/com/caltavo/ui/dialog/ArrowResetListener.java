package com.caltavo.ui.dialog;

import android.widget.PopupWindow;

import com.caltavo.util.ResourceUtils;

// Restores the down arrow once the dropdown popup is closed.
class ArrowResetListener implements PopupWindow.OnDismissListener {
    final DropdownDialog dialog;

    /**
     * Keeps the dialog so the dismiss callback can reach its arrow icon and activity.
     */
    ArrowResetListener(DropdownDialog dropdownDialog) {
        this.dialog = dropdownDialog;
    }

    @Override
    public void onDismiss() {
        dialog.arrowIcon.setImageResource(ResourceUtils.getResourceId(dialog.activity, "drawable", "qq5_icon_down"));
    }
}
