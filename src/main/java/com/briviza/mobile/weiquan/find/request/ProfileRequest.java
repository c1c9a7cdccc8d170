package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class ProfileRequest extends com.android.volley.b.c<String, Result> {
    private String key;
    private String value;

    /**
     * Arguments come value first and key second; getProfileUrl receives value first.
     */
    public ProfileRequest(String value, String key) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Request<String> a() {
        Request<String> request = new com.android.volley.e.d(
                AuthUtils.getProfileUrl(value, key),
                b());
        return request;
    }
}
