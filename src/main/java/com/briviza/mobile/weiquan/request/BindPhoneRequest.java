/*
 * Keeps a phone number and a type and turns them into a string request for the bind-phone address
 * that AuthUtils builds.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class BindPhoneRequest extends com.android.volley.b.c<String, Result> {
    private String phone;
    private String type;

    public BindPhoneRequest(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }

    /**
     * Builds a new request on each call; phone and type reach it only through the URL.
     */
    @Override
    public Request<String> a() {
        return new com.android.volley.e.d(
                AuthUtils.getBindPhoneUrl(phone, type),
                b());
    }
}
