/*
 * Holds a user id and an auth string. Each call to a() creates a new request for the URL that
 * AuthUtils.getWlanDisconnectUrl builds from the current field values.
 */
package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class DetailRequest extends com.android.volley.b.c<String, Result> {
    private String userId;
    private String auth;

    /**
     * The user id comes first here, but getWlanDisconnectUrl receives auth first.
     */
    public DetailRequest(String userId, String auth) {
        this.userId = userId;
        this.auth = auth;
    }

    @Override
    public Request<String> a() {
        return new com.android.volley.e.d(
                AuthUtils.getWlanDisconnectUrl(auth, userId),
                b());
    }
}
