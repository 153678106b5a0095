/*
 * Exposes the current user's token to the page's JavaScript.
 */
package com.caltavo.ui.userWeb;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.caltavo.util.UserManager;

class JsBridge {

    JsBridge(UserWebActivity activity, WebView webView) {
    }

    /**
     * Only methods with this annotation can be called from page script.
     */
    @JavascriptInterface
    public String getToken() {
        return UserManager.getUser().getToken();
    }
}
