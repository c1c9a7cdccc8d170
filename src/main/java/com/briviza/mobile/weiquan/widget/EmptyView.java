/*
 * A centered text view on a white background that starts hidden. showLoading and showError set its
 * message and show it, and hide removes it.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Covers the page while it loads, or when loading failed.
 */
public class EmptyView extends TextView {

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Because it is clickable, it consumes touches, so the views beneath it can't be clicked
        // while it shows.
        setClickable(true);
        setVisibility(GONE);
    }

    public void showLoading() {
        setText("加载中…");
        setVisibility(VISIBLE);
    }

    public void showError() {
        setText("加载失败，请检查网络");
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
