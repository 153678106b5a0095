/*
 * Mediates between the web page view and its model. start lays out the view before loading
 * content, and titles pass straight through. A data link replaces the current user and reloads the
 * page.
 */
package com.caltavo.ui.userWeb;

import com.caltavo.base.Logger;
import com.caltavo.util.UserManager;

import org.json.JSONException;

class UserWebPresenter {
    final UserWebContract view;
    final UserWebModel model;

    UserWebPresenter(UserWebContract view, UserWebModel model) {
        this.view = view;
        this.model = model;
    }

    void start() {
        view.initLayout();
        view.loadWebContent();
    }

    void updateTitle(String title) {
        view.setTitle(title);
    }

    void handleDataUrl(String url) {
        try {
            UserManager.setUser(model.parseUser(url));
            view.loadWebContent();
        } catch (JSONException e) {
            // A malformed data link is only logged, and the current user stays as it was.
            Logger.debug("UserWebActivity", UserWebPresenter.class, url + ": " + e);
        }
    }
}
