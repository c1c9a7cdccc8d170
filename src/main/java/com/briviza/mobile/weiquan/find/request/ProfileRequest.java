/*
 * Holds auth and type strings. Each call to a() creates a new request for the URL that
 * AuthUtils.getProfileUrl builds from them, auth first.
 */
package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class ProfileRequest extends com.android.volley.b.c<String, Result> {
    private String type;
    private String auth;

    public ProfileRequest(String auth, String type) {
        this.type = type;
        this.auth = auth;
    }

    @Override
    public Request<String> a() {
        return new com.android.volley.e.d(
                AuthUtils.getProfileUrl(auth, type),
                b());
    }
}
