package com.briviza.mobile.weiquan.find.request;

import com.android.volley.Request;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.bean.Result;

public class NetworkRequest extends com.android.volley.b.c<String, Result> {
    private String ownerId;
    private String networkId;
    private String pageIndex;

    /**
     * pageIndex is a String and is passed on as given, with no parsing.
     */
    public NetworkRequest(String ownerId, String networkId, String pageIndex) {
        this.ownerId = ownerId;
        this.networkId = networkId;
        this.pageIndex = pageIndex;
    }

    @Override
    public Request<String> a() {
        Request<String> request = new com.android.volley.e.d(
                AuthUtils.getNetworkUrl(ownerId, networkId, pageIndex),
                b());
        return request;
    }
}
