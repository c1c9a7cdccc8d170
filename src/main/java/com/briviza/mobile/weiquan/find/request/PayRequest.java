/*
 * Holds six payment strings. Each call to a() builds the URL from all six with AuthUtils.getPayUrl
 * and creates a POST request for it.
 */
package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class PayRequest extends com.android.volley.b.c<String, Result> {
    private String appId;
    private String payType;
    private String amount;
    private String discount;
    private String payData;
    private String signature;

    public PayRequest(String appId, String payType, String amount, String discount, String payData, String signature) {
        this.appId = appId;
        this.payType = payType;
        this.amount = amount;
        this.discount = discount;
        this.payData = payData;
        this.signature = signature;
    }

    @Override
    public Request<String> a() {
        String url = AuthUtils.getPayUrl(appId, payType, amount, discount, payData, signature);
        // Unlike the other requests in this package, this one is created with the POST method.
        com.android.volley.e.d request = new com.android.volley.e.d(Request.Method.POST, url, b());
        // payData is passed twice: once among the URL arguments and again here with the key
        // d_data.
        request.a("d_data", payData);
        return request;
    }
}
