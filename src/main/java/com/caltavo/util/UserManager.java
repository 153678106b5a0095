/*
 * Keeps this session's accounts in memory, with the last entry as the current user, and builds the
 * client info string sent with register requests.
 */
package com.caltavo.util;

import android.content.Context;
import android.os.Build;

import com.caltavo.api.User;

import java.util.ArrayList;
import java.util.List;

public class UserManager {
    private static final List<User> users = new ArrayList<>();

    public static User getUser() {
        return users.isEmpty() ? null : users.get(users.size() - 1);
    }

    public static void setUser(User user) {
        // User does not override equals, so remove matches this exact object; with [A, B],
        // setUser(A) gives [B, A].
        users.remove(user);
        users.add(user);
    }

    public static List<User> getUsers() {
        return new ArrayList<>(users);
    }

    public static String getClientInfo(Context context) {
        return context.getPackageName() + ";" + Build.MODEL + ";Android " + Build.VERSION.RELEASE;
    }
}
