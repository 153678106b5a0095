/*
 * Intercepts every navigation in the web view: a hierarchical URL whose path contains closewebview
 * finishes the activity, one with a _qq5data query parameter is handed to the presenter, and any
 * other is loaded by calling loadUrl itself. When the main frame fails to load, the error page
 * from the app's assets replaces it.
 */
package com.caltavo.ui.userWeb;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltavo.base.Logger;

class UserWebClient extends WebViewClient {
    final UserWebActivity activity;

    UserWebClient(UserWebActivity web) {
        this.activity = web;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("UserWebActivity", UserWebActivity.class, "url 1:" + url);
        Uri uri = Uri.parse(url);
        if (isCloseUrl(uri)) {
            activity.finish();
        }
        if (hasDataParam(uri)) {
            activity.presenter.handleDataUrl(uri.toString());
        } else {
            view.loadUrl(uri.toString());
        }
        // Returning true keeps the WebView from loading the URL on its own; the only load is the
        // explicit one above.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Below API 21 this overload does nothing but return true, so the navigation is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri uri = request.getUrl();
            if (isCloseUrl(uri)) {
                activity.finish();
            }
            if (hasDataParam(uri)) {
                activity.presenter.handleDataUrl(uri.toString());
            } else {
                view.loadUrl(uri.toString());
            }
        }
        return true;
    }

    // URLs carrying a _qq5data parameter go to the presenter instead of being loaded
    private boolean hasDataParam(Uri uri) {
        // Opaque URIs such as mailto: have no query, and getQueryParameterNames throws on them.
        if (uri.isOpaque()) {
            return false;
        }
        for (String name : uri.getQueryParameterNames()) {
            if (name.equals("_qq5data")) {
                return true;
            }
        }
        return false;
    }

    public boolean isCloseUrl(Uri uri) {
        // getPath returns null for opaque URIs, so the opaque check must come first.
        if (!uri.isOpaque() && uri.getPath().contains("closewebview")) {
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of images, scripts and other subresources are ignored.
        if (request.isForMainFrame()) {
            activity.webView.loadUrl("file:///android_asset/error.html");
        }
    }
}
