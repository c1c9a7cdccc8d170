/*
 * Data only, read by the withdraw and top-up pages: DiscoverWithdrawTask gives integral and rate
 * to the points view and explan to showExplan, and the top-up page takes phone as its number when
 * none is held.
 */
package com.briviza.mobile.weiquan.find.model;

import java.util.ArrayList;

/**
 * A profile: points held and their rate, prices, VIP end time and description, bound phone and
 * the withdrawal explanation lines.
 */
public class DiscoverPayCommonInfo {
    private int integral;
    private float rate;
    private ArrayList<DiscoverMoneyItem> payList;
    private String vipEndTime;
    private String vip_desc;
    private String phone;
    private ArrayList<String> explan;

    public int getIntegral() {
        return integral;
    }

    public float getRate() {
        return rate;
    }

    public ArrayList<DiscoverMoneyItem> getPayList() {
        return payList;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public String getVip_desc() {
        return vip_desc;
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<String> getExplan() {
        return explan;
    }
}
