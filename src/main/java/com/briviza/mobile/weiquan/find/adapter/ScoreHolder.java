/*
 * Keeps the two text views of the points row.
 */
package com.briviza.mobile.weiquan.find.adapter;

import android.widget.TextView;

import com.briviza.mobile.weiquan.base.ViewHolder;

class ScoreHolder extends ViewHolder {
    TextView scoreView;
    TextView descView;
}
