/*
 * startPay sends its order_id and amount, the amount kept as text, and DiscoverWithdrawTask hands
 * the whole order to onOrderResult.
 */
package com.briviza.mobile.weiquan.find.model;

/**
 * A placed order: what the payment needs, and what the success panel shows.
 */
public class DiscoverOrderInfo {
    private String order_id;
    private String amount;
    private DiscoverSuccesInfo success_data;

    public String getOrder_id() {
        return order_id;
    }

    public String getAmount() {
        return amount;
    }

    public DiscoverSuccesInfo getSuccess_data() {
        return success_data;
    }
}
