/*
 * Holds a list of string-keyed maps and a list of tip strings, with getters and no setters.
 */
package com.briviza.mobile.weiquan.find.model;

import java.util.List;
import java.util.Map;

public class NetworkItem {
    private List<Map<String, String>> data;
    private List<String> tips;

    public List<Map<String, String>> getData() {
        return data;
    }

    public List<String> getTips() {
        return tips;
    }
}
