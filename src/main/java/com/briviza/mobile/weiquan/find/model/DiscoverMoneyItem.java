/*
 * Data only; PriceListAdapter shows text on each radio row and checks the row whose gid matches
 * the chosen one.
 */
package com.briviza.mobile.weiquan.find.model;

/**
 * One price to choose: its goods id, price, text and reduced-price label.
 */
public class DiscoverMoneyItem {
    private String gid;
    private float price;
    private String text;
    private String showPrice;

    public String getGid() {
        return gid;
    }

    public float getPrice() {
        return price;
    }

    public String getText() {
        return text;
    }

    public String getShowPrice() {
        return showPrice;
    }
}
