/*
 * Sends one GET to the configured server on a background thread and hands the JSON reply back on
 * the UI thread. A code of 0 means success: any data object becomes the current user and goes to
 * the login callback, then the request callback gets onSuccess. Any other code, and any network or
 * parse failure, goes to onError.
 */
package com.caltavo.request;

import android.app.Activity;
import android.net.Uri;

import com.caltavo.api.LoginCallBack;
import com.caltavo.api.User;
import com.caltavo.util.ResourceUtils;
import com.caltavo.util.UserManager;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

public class LoginRequest {
    private final Activity activity;
    private final LoginCallBack callBack;
    private final RequestCallback requestCallback;

    public LoginRequest(Activity activity, LoginCallBack callBack, RequestCallback requestCallback) {
        this.activity = activity;
        this.callBack = callBack;
        this.requestCallback = requestCallback;
    }

    public void send(Uri params) {
        // The base URL comes from the qq5_server_url string resource, and the Uri's text, such as
        // send_code?phone=..., is appended directly.
        String url = activity.getString(ResourceUtils.getResourceId(activity, "string", "qq5_server_url")) + params;
        new Thread(() -> {
            try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
                // The \A delimiter makes next() return the whole body at once; an empty body
                // throws and reaches the catch as a network error.
                JSONObject reply = new JSONObject(scanner.useDelimiter("\\A").next());
                activity.runOnUiThread(() -> answer(reply));
            } catch (Exception e) {
                activity.runOnUiThread(() -> answer(null));
            }
        }).start();
    }

    private void answer(JSONObject reply) {
        if (reply == null) {
            requestCallback.onError("网络异常，请稍后重试！");
        } else if (reply.optInt("code", -1) != 0) {
            requestCallback.onError(reply.optString("msg"));
        } else {
            JSONObject data = reply.optJSONObject("data");
            if (data != null) {
                User user = new User(data);
                UserManager.setUser(user);
                callBack.onLoginSuccess(user);
            }
            // Runs even when no data object is present, so a reply can succeed without changing
            // the user.
            requestCallback.onSuccess();
        }
    }
}
