/*
 * Forwards each page title the WebView receives to the presenter, except when the activity was
 * opened in user-header mode, where the title set during layout is kept.
 */
package com.caltavo.ui.userWeb;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class UserChromeClient extends WebChromeClient {
    final UserWebActivity activity;

    UserChromeClient(UserWebActivity web) {
        this.activity = web;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress is only passed to the default handling.
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Pages with the user header keep their fixed title
        if (activity.getIntent().getAction().equals("web_page_with_user_header")) {
            return;
        }
        activity.presenter.updateTitle(title);
    }
}
