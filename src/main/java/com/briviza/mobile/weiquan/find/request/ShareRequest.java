package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class ShareRequest extends com.android.volley.b.c<String, Result> {
    private String key;
    private String value;

    /**
     * id_code is kept in key and type in value; getShareUrl receives type first.
     */
    public ShareRequest(String id_code, String type) {
        this.key = id_code;
        this.value = type;
    }

    @Override
    public Request<String> a() {
        Request<String> request = new com.android.volley.e.d(
                AuthUtils.getShareUrl(value, key),
                b());
        return request;
    }
}
