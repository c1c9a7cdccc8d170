/*
 * Holds an auth string and a tag. Each call to a() creates a new request for the URL that
 * AuthUtils.getDiscoverIndexUrl builds from auth alone.
 */
package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class HeaderRequest extends com.android.volley.b.c<String, Result> {
    private String auth;
    private String tag;

    /**
     * Only auth goes into the URL; tag becomes the request's tag.
     */
    public HeaderRequest(String auth, String tag) {
        this.auth = auth;
        this.tag = tag;
    }

    @Override
    public Request<String> a() {
        return new com.android.volley.e.d(
                AuthUtils.getDiscoverIndexUrl(auth),
                b()).a(tag);
    }
}
