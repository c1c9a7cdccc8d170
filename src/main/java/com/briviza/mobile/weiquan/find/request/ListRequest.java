package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class ListRequest extends com.android.volley.b.c<String, Result> {
    private String key;
    private String value;

    /**
     * Arguments come value first and key second, but getListUrl receives key first.
     */
    public ListRequest(String value, String key) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Request<String> a() {
        Request<String> request = new com.android.volley.e.d(
                AuthUtils.getListUrl(key, value),
                b());
        return request;
    }
}
