/*
 * Opens the terms page in UserWebActivity with the web_page action; the page's address is the
 * qq5_terms_url string resource.
 */
package com.caltavo.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.caltavo.ui.userWeb.UserWebActivity;
import com.caltavo.util.ResourceUtils;

class TermsClickListener implements View.OnClickListener {
    final PhoneRegisterDialog dialog;

    TermsClickListener(PhoneRegisterDialog registerDialog) {
        this.dialog = registerDialog;
    }

    @Override
    public void onClick(View v) {
        String url = dialog.activity.getString(ResourceUtils.getResourceId(dialog.activity, "string", "qq5_terms_url"));
        // The url extra carries the address, and the test reads it from the started intent.
        dialog.activity.startActivity(new Intent(dialog.activity, UserWebActivity.class).setAction("web_page").putExtra("url", url));
    }
}
