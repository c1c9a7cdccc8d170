/*
 * Backs a list whose position 0 is a score header and whose other positions each show one
 * DiscoverItem as a title, a more link and a grid of ModuleItem entries. getCount and
 * getItemViewType add the header slot, and bindViewHolder shifts positions back by one to read the
 * items. The adapter is itself the listener for the header's score view, for each row's more view
 * and for each row's grid, so taps from every row end in onClick or onItemClick. setDiscoveryInfo
 * supplies the header's data separately from the item list.
 */
package com.briviza.mobile.weiquan.find.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.base.BaseListAdapter;
import com.briviza.mobile.weiquan.base.ViewHolder;
import com.briviza.mobile.weiquan.find.model.DiscoverItem;
import com.briviza.mobile.weiquan.find.model.DiscoveryInfo;
import com.briviza.mobile.weiquan.find.model.ModuleItem;
import com.briviza.mobile.weiquan.find.navigator.DiscoverNavigator;
import com.briviza.mobile.weiquan.util.IntentHelper;
import com.briviza.mobile.weiquan.util.StringHelper;

public class DiscoverAdapter extends BaseListAdapter<DiscoverItem, ViewHolder>
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Taken from the constructor's context and used to format the header's score string.
     */
    private Resources resources;
    /**
     * Header data; while it is null the header shows a score of 0.
     */
    private DiscoveryInfo discoveryInfo;

    public DiscoverAdapter(Context context) {
        super(context);
        resources = context.getResources();
    }

    public void setDiscoveryInfo(DiscoveryInfo discoveryInfo) {
        this.discoveryInfo = discoveryInfo;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup viewGroup, int type) {
        // Type 0 comes from position 0 only, as getItemViewType shows; every other position gets
        // the module row layout.
        if (type == 0) {
            return inflater.inflate(R.layout.discover_index_header_view, viewGroup, false);
        }
        return inflater.inflate(R.layout.discover_list_item_layout, viewGroup, false);
    }

    @Override
    protected ViewHolder createViewHolder(View view, int type) {
        ViewHolder holder = null;
        // Listeners are attached once per created view and read the row's data at click time (the
        // more view's tag, the grid's items), so binding only has to refresh that data.
        if (type == 1) {
            ModuleHolder mHolder = new ModuleHolder();
            mHolder.titleView = (TextView) view.findViewById(android.R.id.text1);
            mHolder.moreView = (TextView) view.findViewById(R.id.item_more);
            mHolder.gridView = (GridView) view.findViewById(R.id.weiquan_gridview);
            // Each row owns its own ModuleGridAdapter, whose items are replaced on every bind.
            mHolder.gridView.setAdapter(new ModuleGridAdapter(context));
            mHolder.moreView.setOnClickListener(this);
            mHolder.gridView.setOnItemClickListener(this);
            holder = mHolder;
        } else if (type == 0) {
            ScoreHolder scoreHolder = new ScoreHolder();
            scoreHolder.scoreView = (TextView) view.findViewById(R.id.discover_score);
            scoreHolder.descView = (TextView) view.findViewById(R.id.discover_description);
            scoreHolder.scoreView.setOnClickListener(this);
            holder = scoreHolder;
        }
        return holder;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, int position, int type) {
        if (type == 1) {
            // position 0 is the header, so list items are shifted by one
            DiscoverItem item = getItem(position - 1);
            ModuleHolder mHolder = (ModuleHolder) holder;
            mHolder.titleView.setText(item.getName());
            mHolder.moreView.setText(item.getRightText());
            // The tag carries the bound item to onClick, which casts it back to DiscoverItem.
            mHolder.moreView.setTag(item);
            ((ModuleGridAdapter) mHolder.gridView.getAdapter()).setItems(item.getList());
        } else if (type == 0) {
            ScoreHolder scoreHolder = (ScoreHolder) holder;
            // Stays 0 when discoveryInfo is null, and in that case descView keeps whatever
            // visibility it had.
            int score = 0;
            if (discoveryInfo != null) {
                score = discoveryInfo.getUserIntegral();
                if (!TextUtils.isEmpty(discoveryInfo.getIntegralPoint())) {
                    scoreHolder.descView.setVisibility(View.VISIBLE);
                    scoreHolder.descView.setText(discoveryInfo.getIntegralPoint());
                } else {
                    scoreHolder.descView.setVisibility(View.GONE);
                }
            }
            // For example, a user integral of 120 gives scoreText "120" plus the unit character;
            // this substring, the full formatted string and 20 are handed to
            // StringHelper.resizeSpan.
            String scoreText = score + "分";
            String text = resources.getString(R.string.str_discover_score_text, scoreText);
            scoreHolder.scoreView.setText(StringHelper.resizeSpan(text, scoreText, 20));
        }
    }

    @Override
    public int getCount() {
        // The header slot is added only when there is at least one item, so an empty list shows
        // nothing rather than a lone header; 5 items give 6 positions.
        int count = super.getCount();
        if (count == 0)
            return 0;
        else
            return ++count;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values getItemViewType returns, 0 and 1, because Android expects view
        // types from 0 to getViewTypeCount() - 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id because the header's score view and every row's more view share
        // this listener.
        switch (view.getId()) {
            case R.id.discover_score:
                // startScore itself sends the user to login when nobody is logged in.
                DiscoverNavigator.startScore(context);
                break;
            case R.id.item_more:
                DiscoverItem item = (DiscoverItem) view.getTag();
                IntentHelper.openDiscoverItem(context, item);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent is the tapped row's GridView, so the item comes from that row's
        // ModuleGridAdapter, as last set in bindViewHolder.
        ModuleItem item = (ModuleItem) parent.getItemAtPosition(position);
        IntentHelper.openModuleItem(context, item);
    }
}
