/*
 * Holds an auth string and a user id. Each call to a() creates a new request for the URL that
 * AuthUtils.getWlanConnectUrl builds from the current field values.
 */
package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class ListRequest extends com.android.volley.b.c<String, Result> {
    private String auth;
    private String userId;

    /**
     * The user id comes first here, but getWlanConnectUrl receives auth first.
     */
    public ListRequest(String userId, String auth) {
        this.auth = auth;
        this.userId = userId;
    }

    @Override
    public Request<String> a() {
        return new com.android.volley.e.d(
                AuthUtils.getWlanConnectUrl(auth, userId),
                b());
    }
}
