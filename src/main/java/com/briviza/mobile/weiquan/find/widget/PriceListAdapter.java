/*
 * Builds RadioButton rows from DiscoverMoneyItem prices on BaseListAdapter, checking the one row
 * whose gid equals selectedGid. Setting a new gid redraws the rows, so the check moves without new
 * items.
 */
package com.briviza.mobile.weiquan.find.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.briviza.mobile.weiquan.base.BaseListAdapter;
import com.briviza.mobile.weiquan.base.ViewHolder;
import com.briviza.mobile.weiquan.find.model.DiscoverMoneyItem;

/**
 * One radio row per price; the row of the chosen goods id is checked.
 */
public class PriceListAdapter extends BaseListAdapter<DiscoverMoneyItem, PriceListAdapter.RadioHolder> {

    /**
     * Null until set; then no row is checked.
     */
    private String selectedGid;

    public PriceListAdapter(Context context) {
        super(context);
    }

    public void setSelectedGid(String gid) {
        selectedGid = gid;
        notifyDataSetChanged();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, int viewType) {
        // The row is made in code; the inflater and container are not used.
        RadioButton radio = new RadioButton(context);
        // the list's row click chooses, not the button's own
        radio.setClickable(false);
        radio.setFocusable(false);
        return radio;
    }

    @Override
    protected RadioHolder createViewHolder(View view, int viewType) {
        RadioHolder holder = new RadioHolder();
        holder.radio = (RadioButton) view;
        return holder;
    }

    @Override
    protected void bindViewHolder(RadioHolder holder, int position, int viewType) {
        DiscoverMoneyItem item = getItem(position);
        holder.radio.setText(item.getText());
        // Each bind sets checked or unchecked, so a reused row never keeps an old check.
        holder.radio.setChecked(item.getGid().equals(selectedGid));
    }

    static class RadioHolder extends ViewHolder {
        RadioButton radio;
    }
}
