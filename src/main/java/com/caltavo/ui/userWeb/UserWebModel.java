/*
 * Turns a page link's _qq5data query value into a User.
 */
package com.caltavo.ui.userWeb;

import android.net.Uri;

import com.caltavo.api.User;

import org.json.JSONException;
import org.json.JSONObject;

class UserWebModel {
    User parseUser(String url) throws JSONException {
        // getQueryParameter decodes the value before it is parsed as JSON; malformed JSON throws
        // JSONException.
        return new User(new JSONObject(Uri.parse(url).getQueryParameter("_qq5data")));
    }
}
