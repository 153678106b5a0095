/*
 * Drives DropdownDialog's account popup. A click on the arrow flips its icon up and lists the
 * stored accounts. Picking one makes it the current user, tells the game, closes the popup and
 * then closes the dialog. Closing the popup by any route runs ArrowResetListener.
 */
package com.caltavo.ui.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.caltavo.api.User;
import com.caltavo.util.ResourceUtils;
import com.caltavo.util.UserManager;

class AccountDropdownListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    final DropdownDialog dialog;
    final ListPopupWindow dropdown;

    AccountDropdownListener(DropdownDialog dropdownDialog) {
        this.dialog = dropdownDialog;
        dropdown = new ListPopupWindow(dialog.activity);
        dropdown.setAnchorView(dialog.accountLabel);
        dropdown.setOnItemClickListener(this);
        dropdown.setOnDismissListener(new ArrowResetListener(dialog));
    }

    @Override
    public void onClick(View v) {
        dialog.arrowIcon.setImageResource(ResourceUtils.getResourceId(dialog.activity, "drawable", "qq5_icon_up"));
        // A fresh adapter on each open lists a copy of the accounts as they are now, and each row
        // shows the User's toString, the username.
        dropdown.setAdapter(new ArrayAdapter<>(dialog.activity, android.R.layout.simple_list_item_1, UserManager.getUsers()));
        dropdown.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        User user = (User) parent.getItemAtPosition(position);
        // Moves this account to the end of the manager's list, so getUser returns it.
        UserManager.setUser(user);
        dialog.callBack.onLoginSuccess(user);
        dropdown.dismiss();
        dialog.onLoginSuccess();
    }
}
