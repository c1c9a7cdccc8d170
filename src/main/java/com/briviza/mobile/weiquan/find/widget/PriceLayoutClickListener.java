/*
 * A click handler that toggles a UIMultiPayList's radio list and its arrow together, reading both
 * fields directly.
 */
package com.briviza.mobile.weiquan.find.widget;

import android.view.View;

/**
 * Shows or hides the price list; the arrow is selected while the list shows.
 */
public class PriceLayoutClickListener implements View.OnClickListener {

    private final UIMultiPayList payList;

    public PriceLayoutClickListener(UIMultiPayList payList) {
        this.payList = payList;
    }

    @Override
    public void onClick(View view) {
        // Anything not VISIBLE, INVISIBLE or GONE, counts as hidden, so the click shows the list.
        boolean show = payList.radioList.getVisibility() != View.VISIBLE;
        payList.radioList.setVisibility(show ? View.VISIBLE : View.GONE);
        payList.arrowsView.setSelected(show);
    }
}
