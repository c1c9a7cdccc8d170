/*
 * Turns an account name into a string request for the login address that AuthUtils builds from it.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class LoginRequest extends com.android.volley.b.c<String, Result> {
    private String account;

    public LoginRequest(String account) {
        this.account = account;
    }

    /**
     * Builds a new request on each call; the account is its only input.
     */
    @Override
    public Request<String> a() {
        return new com.android.volley.e.d(
                AuthUtils.getLoginUrl(account),
                b());
    }
}
