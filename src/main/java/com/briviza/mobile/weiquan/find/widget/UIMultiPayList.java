/*
 * Compound view that shows the selected price from a list of DiscoverMoneyItem options and lets
 * the user pick another one from a radio list. setData selects the first item and hands the list
 * to the radio list. A tap on the radio list arrives in onItemClick, which marks the item as
 * selected in the adapter and updates the shown price. Both paths go through setPriceItemLayout,
 * which stores the current item before it tells the DiscoverCallBack that the price changed, so
 * getCurDiscoverMoneyItem already returns the new item when onPriceChanged runs.
 */
package com.briviza.mobile.weiquan.find.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.find.callback.DiscoverCallBack;
import com.briviza.mobile.weiquan.find.model.DiscoverMoneyItem;
import com.briviza.mobile.weiquan.find.model.DiscoverPayCommonInfo;

import java.util.ArrayList;

public class UIMultiPayList  extends LinearLayout implements AdapterView.OnItemClickListener{

    private RelativeLayout priceLayout;
    private TextView priceText;
    private TextView reductionPriceText; // 降价Text

    private DiscoverMoneyItem curDiscoverMoneyItem;

    /**
     * These two fields are package-private rather than private, so code elsewhere in this package
     * can reach them.
     */
    UIRadioListView radioList;
    ImageView arrowsView;

    private DiscoverCallBack callBack;

    public UIMultiPayList(Context context) {
        this(context, null);
    }

    public UIMultiPayList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // The layout is inflated with no parent and then added as a child, so the layout params of
        // its root element are ignored.
        View rootView = View.inflate(getContext(), R.layout.discover_common_paylist_layout, null);
        priceLayout = (RelativeLayout) rootView.findViewById(R.id.discover_price_layout);
        priceLayout.setOnClickListener(new PriceLayoutClickListener(this));
        priceText = (TextView) rootView.findViewById(R.id.discover_price);
        reductionPriceText = (TextView) rootView.findViewById(R.id.discover_reduction_price);
        arrowsView = (ImageView) rootView.findViewById(R.id.discover_num_arrows);
        radioList = (UIRadioListView) rootView.findViewById(R.id.discover_radiogroup);
        radioList.setOnItemClickListener(this);
        addView(rootView);
    }

    private void notifyCallBack() {
        if(callBack != null){
            callBack.onPriceChanged();
        }
    }

    /**
     * 设置价格标签项的Layout
     */
    private void setPriceItemLayout(DiscoverMoneyItem moneyItem){
        // A null item changes nothing and sends no callback.
        if(moneyItem != null){
            setCurDiscoverMoneyItem(moneyItem);
            priceText.setText(moneyItem.getText());
            // 显示降价标签
            if(!TextUtils.isEmpty(moneyItem.getShowPrice())){
                reductionPriceText.setVisibility(View.VISIBLE);
                reductionPriceText.setText(moneyItem.getShowPrice());
            }else{
                reductionPriceText.setVisibility(View.GONE);
            }
            notifyCallBack();
        }
    }

    public DiscoverMoneyItem getCurDiscoverMoneyItem() {
        return curDiscoverMoneyItem;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires radioList's adapter to be a PriceListAdapter.
        PriceListAdapter priceAdapter = (PriceListAdapter) parent.getAdapter();
        DiscoverMoneyItem moneyItem = (DiscoverMoneyItem) parent.getAdapter().getItem(position);
        // The adapter tracks the selection by gid, not by position.
        priceAdapter.setSelectedGid(moneyItem.getGid());
        setPriceItemLayout(moneyItem);
    }

    public void setCallBack(DiscoverCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCurDiscoverMoneyItem(DiscoverMoneyItem curDiscoverMoneyItem) {
        this.curDiscoverMoneyItem = curDiscoverMoneyItem;
    }

    public void setData(DiscoverPayCommonInfo payCommonInfo) {
        if(payCommonInfo != null){
            ArrayList<DiscoverMoneyItem> moneyList = payCommonInfo.getPayList();
            // A null info, or a null or empty list, leaves the previous selection and list as they
            // were.
            if(moneyList != null && moneyList.size() > 0){
                // Selecting the item before calling setPriceList means the callback already sees
                // the first item as current.
                setPriceItemLayout(moneyList.get(0));
                radioList.setPriceList(moneyList);
            }
        }
    }
}
