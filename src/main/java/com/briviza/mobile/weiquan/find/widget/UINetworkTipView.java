/*
 * Vertical list that adds one inflated TextView for each tip string.
 */
package com.briviza.mobile.weiquan.find.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briviza.mobile.music.R;

import java.util.List;

public class UINetworkTipView extends LinearLayout {

    private LayoutInflater inflater;

    public UINetworkTipView(Context context) {
        this(context, null);
    }

    public UINetworkTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
    }

    private View createTipView(String tip) {
        TextView view = (TextView) inflater.inflate(R.layout.discover_widget_network_tips, this, false);
        view.setText(tip);
        return view;
    }

    public void setTips(List<String> data) {
        // A null or empty list only hides the view, which keeps its space and any tips already
        // added.
        if (data == null || data.isEmpty()) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            // Tips are appended after the existing children and nothing is cleared, so a second
            // call adds its tips below those of the first.
            for (String tip : data) {
                addView(createTipView(tip));
            }
        }
    }
}
