/*
 * One key-value row of an order's success details.
 */
package com.briviza.mobile.weiquan.find.model;

public class DiscoverSuccesItem {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
