/*
 * Keeps auth, token, phone and code and turns them into a string request for the confirm-code
 * address that AuthUtils builds from all four.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class ConfirmCodeRequest extends com.android.volley.b.c<String, Result> {
    private String auth;
    private String token;
    private String phone;
    private String code;

    public ConfirmCodeRequest(String auth, String token, String phone, String code) {
        this.auth = auth;
        this.token = token;
        this.phone = phone;
        this.code = code;
    }

    /**
     * Builds a new request on each call; all four values reach it only through the URL.
     */
    @Override
    public Request<String> a() {
        return new com.android.volley.e.d(
                AuthUtils.getConfirmCodeUrl(auth, token, phone, code),
                b());
    }
}
