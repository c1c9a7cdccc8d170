/*
 * A ListView built from layout attributes that shows prices through a fresh PriceListAdapter.
 */
package com.briviza.mobile.weiquan.find.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.briviza.mobile.weiquan.find.model.DiscoverMoneyItem;

import java.util.ArrayList;

/**
 * The prices as a radio list, the first one chosen.
 */
public class UIRadioListView extends ListView {

    public UIRadioListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPriceList(ArrayList<DiscoverMoneyItem> priceList) {
        PriceListAdapter adapter = new PriceListAdapter(getContext());
        adapter.setItems(priceList);
        // Each call makes a new adapter, so the choice always starts at the first price.
        adapter.setSelectedGid(priceList.get(0).getGid());
        setAdapter(adapter);
    }
}
