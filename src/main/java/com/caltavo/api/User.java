/*
 * Holds one account read from a JSON object, with toString giving the username so lists and
 * messages show it.
 */
package com.caltavo.api;

import org.json.JSONObject;

public class User {
    private final String username;
    private final String avatar;
    private final String token;

    /**
     * Keys that are missing become empty strings, not null.
     */
    public User(JSONObject json) {
        username = json.optString("username");
        avatar = json.optString("avatar");
        token = json.optString("token");
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return username;
    }
}
