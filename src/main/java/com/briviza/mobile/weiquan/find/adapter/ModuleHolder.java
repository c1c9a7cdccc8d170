/*
 * Keeps a module row's two text views and its grid, stored as the row's tag.
 */
package com.briviza.mobile.weiquan.find.adapter;

import android.widget.GridView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.base.ViewHolder;

class ModuleHolder extends ViewHolder {
    TextView titleView;
    TextView moreView;
    GridView gridView;
}
