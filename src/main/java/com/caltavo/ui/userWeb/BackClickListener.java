/*
 * Routes the web page's on-screen back button to the activity's own back handling.
 */
package com.caltavo.ui.userWeb;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final UserWebActivity activity;

    BackClickListener(UserWebActivity web) {
        this.activity = web;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
