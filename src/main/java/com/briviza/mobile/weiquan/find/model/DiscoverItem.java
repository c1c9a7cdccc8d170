/*
 * Data only, with getters and no setters; DiscoveryInfo holds a list of these, which
 * DiscoverActivity hands to its adapter as rows.
 */
package com.briviza.mobile.weiquan.find.model;

import java.util.ArrayList;

/**
 * A section: its name, its "more" text and the page that leads to, and its modules.
 */
public class DiscoverItem {
    private String name;
    private String rightText;
    private String url;
    private ArrayList<ModuleItem> list;

    public String getName() {
        return name;
    }

    public String getRightText() {
        return rightText;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<ModuleItem> getList() {
        return list;
    }
}
