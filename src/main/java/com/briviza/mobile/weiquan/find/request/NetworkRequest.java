/*
 * Holds auth, account and amount strings. Each call to a() creates a new request for the URL that
 * AuthUtils.getWithdrawUrl builds from all three, in that order.
 */
package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class NetworkRequest extends com.android.volley.b.c<String, Result> {
    private String auth;
    private String account;
    private String amount;

    /**
     * amount is a String and is passed on as given, with no parsing.
     */
    public NetworkRequest(String auth, String account, String amount) {
        this.auth = auth;
        this.account = account;
        this.amount = amount;
    }

    @Override
    public Request<String> a() {
        return new com.android.volley.e.d(
                AuthUtils.getWithdrawUrl(auth, account, amount),
                b());
    }
}
