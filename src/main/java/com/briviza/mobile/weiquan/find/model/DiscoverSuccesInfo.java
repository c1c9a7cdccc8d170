/*
 * What the success panel shows after an order: a title, a description and key-value rows as
 * DiscoverSuccesItem.
 */
package com.briviza.mobile.weiquan.find.model;

import java.util.ArrayList;

public class DiscoverSuccesInfo {
    private String title;
    private String desc;
    private ArrayList<DiscoverSuccesItem> data;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<DiscoverSuccesItem> getData() {
        return data;
    }
}
