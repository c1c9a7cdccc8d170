/*
 * Builds an order's return address through AuthUtils.url: ("a1", "g9") gives
 * "order/return?auth=a1&gid=g9" under the host.
 */
package com.briviza.mobile.weiquan.find.request;

import com.briviza.mobile.weiquan.api.AuthUtils;

public class OrderUrlBuilder {

    /**
     * The address that the order's payment returns to, naming the account and the goods.
     */
    public static String buildReturnUrl(String auth, String gid) {
        return AuthUtils.url("order/return", "auth", auth, "gid", gid);
    }
}
