/*
 * Data only; DiscoverItem holds these as the cells of a section, each shown by its name and logo.
 */
package com.briviza.mobile.weiquan.find.model;

/**
 * A module cell. target is where it leads: "web" or "video" (at url), or the screen "vip",
 * "withdraw", "tariffe", "network" or "score".
 */
public class ModuleItem {
    private String name;
    private String logo;
    private String target;
    private String url;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }
}
