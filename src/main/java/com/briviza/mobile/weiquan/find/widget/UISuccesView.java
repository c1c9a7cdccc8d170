/*
 * Success panel that stays hidden until showInfo receives a DiscoverSuccesInfo. It then shows the
 * title, the description and one key/value row for each entry of the info's data list. Clicks on
 * the action button go to a SuccesButtonClickListener, which is created with this view.
 */
package com.briviza.mobile.weiquan.find.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.find.model.DiscoverSuccesInfo;
import com.briviza.mobile.weiquan.find.model.DiscoverSuccesItem;

import java.util.ArrayList;

public class UISuccesView extends FrameLayout {

    private TextView titleView;
    private TextView explanView;
    private Button actionButton;
    private LinearLayout contentLayout;

    public UISuccesView(Context context) {
        this(context, null);
    }

    public UISuccesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UISuccesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        View rootView = View.inflate(getContext(), R.layout.discover_succes_layout, null);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.succes_content_layout);
        titleView = (TextView) rootView.findViewById(R.id.succes_title);
        explanView = (TextView) rootView.findViewById(R.id.succes_explan);
        actionButton = (Button) rootView.findViewById(R.id.succes_btn);
        actionButton.setOnClickListener(new SuccesButtonClickListener(this));
        addView(rootView);
        // The view is hidden from construction on, and showInfo is the method in this class that
        // makes it visible.
        setVisibility(GONE);
    }

    private void populateItems(DiscoverSuccesInfo info) {
        ArrayList<DiscoverSuccesItem> data = info.getData();
        // With null data, rows from an earlier call stay. With any data, even an empty list, all
        // old rows are removed first.
        if(data != null){
            // 先清空contentLayout中所有项
            contentLayout.removeAllViews();
            for(DiscoverSuccesItem item : data){
                // Each row is inflated with no parent, so the layout params of the item layout's
                // root are ignored when the row is added.
                View itemLayout = View.inflate(getContext(), R.layout.discover_succes_item_layout, null);
                TextView keyText = (TextView) itemLayout.findViewById(R.id.succes_name);
                TextView valueText = (TextView) itemLayout.findViewById(R.id.succes_content);
                keyText.setText(item.getKey());
                valueText.setText(item.getValue());
                contentLayout.addView(itemLayout);
            }
        }
    }

    public void showInfo(DiscoverSuccesInfo info) {
        // A null info leaves the view hidden, or in whatever state it was.
        if(info != null){
            setVisibility(VISIBLE); // 显示成功页面
            // An empty title or description keeps the text already shown instead of clearing it.
            if(!TextUtils.isEmpty(info.getTitle()))
                titleView.setText(info.getTitle());
            if(!TextUtils.isEmpty(info.getDesc()))
                explanView.setText(info.getDesc());
            populateItems(info);
        }
    }
}
