/*
 * Builds the relative request paths and query strings that LoginRequest appends to the server base
 * URL, percent-encoding every value.
 */
package com.caltavo.param;

import android.net.Uri;

public class RequestParams {
    public static Uri buildSendCode(String phone) {
        return Uri.parse("send_code?phone=" + Uri.encode(phone));
    }

    public static Uri buildPhoneRegister(String phone, String code, String clientInfo) {
        // Encoding keeps separators inside values from splitting the query, e.g. a client string
        // "a;b c" becomes "a%3Bb%20c".
        return Uri.parse("phone_register?phone=" + Uri.encode(phone) + "&code=" + Uri.encode(code) + "&client=" + Uri.encode(clientInfo));
    }

    public static Uri buildFastRegister(String clientInfo) {
        return Uri.parse("fast_register?client=" + Uri.encode(clientInfo));
    }
}
