/*
 * Data only; DiscoverActivity gives the whole object to its adapter for the header and the list of
 * DiscoverItem as the rows.
 */
package com.briviza.mobile.weiquan.find.model;

import java.util.ArrayList;

/**
 * The discover index: the user's points, a line about them, and the sections.
 */
public class DiscoveryInfo {
    private int userIntegral;
    private String integralPoint;
    private ArrayList<DiscoverItem> list;

    public int getUserIntegral() {
        return userIntegral;
    }

    public String getIntegralPoint() {
        return integralPoint;
    }

    public ArrayList<DiscoverItem> getList() {
        return list;
    }
}
