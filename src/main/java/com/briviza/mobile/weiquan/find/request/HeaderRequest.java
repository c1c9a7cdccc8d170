package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class HeaderRequest extends com.android.volley.b.c<String, Result> {
    private String id;
    private String tag;

    /**
     * Only id goes into the URL; tag is passed separately as an Object.
     */
    public HeaderRequest(String id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    @Override
    public Request<String> a() {
        Request<String> request = new com.android.volley.e.d(
                AuthUtils.getHeaderUrl(id),
                b()).a((Object) tag);
        return request;
    }
}
