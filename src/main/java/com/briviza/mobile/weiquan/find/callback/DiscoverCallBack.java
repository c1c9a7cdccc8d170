/*
 * Implemented by a page so its price views can notify it.
 */
package com.briviza.mobile.weiquan.find.callback;

/**
 * Told when the chosen price or the points spent change.
 */
public interface DiscoverCallBack {

    void onPriceChanged();
}
