/*
 * Hands any download the web page starts to the system as an ACTION_VIEW intent for its URL,
 * ignoring the other download details.
 */
package com.caltavo.ui.userWeb;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class DownloadHandler implements DownloadListener {
    final UserWebActivity activity;

    DownloadHandler(UserWebActivity web) {
        this.activity = web;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
