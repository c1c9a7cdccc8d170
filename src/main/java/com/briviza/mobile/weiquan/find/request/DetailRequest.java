package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class DetailRequest extends com.android.volley.b.c<String, Result> {
    private String key;
    private String value;

    /**
     * id is kept in key and type in value; getDetailUrl receives type first.
     */
    public DetailRequest(String id, String type) {
        this.key = id;
        this.value = type;
    }

    @Override
    public Request<String> a() {
        Request<String> request = new com.android.volley.e.d(
                AuthUtils.getDetailUrl(value, key),
                b());
        return request;
    }
}
