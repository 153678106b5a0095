/*
 * View side of the user web page, driven by the presenter.
 */
package com.caltavo.ui.userWeb;

import android.app.Activity;

interface UserWebContract {
    void initLayout();

    void setTitle(String title);

    void loadWebContent();

    Activity getActivity();
}
