/*
 * Fills the grid inside each discover row. Each cell shows a ModuleItem's name in a single
 * TextView and loads its logo with Glide into that same view. createViewHolder and bindViewHolder
 * only forward to createSectionHolder and bindSection, which look up the views and bind the data.
 */
package com.briviza.mobile.weiquan.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.base.BaseListAdapter;
import com.briviza.mobile.weiquan.base.ViewHolder;
import com.briviza.mobile.weiquan.find.model.ModuleItem;

public class ModuleGridAdapter extends BaseListAdapter {

    public ModuleGridAdapter(Context context) {
        super(context);
    }

    private void loadLogo(String url, final TextView tv) {
        // A new LogoTarget, built from this adapter and the cell's TextView, is created for each
        // load, so every bind starts a fresh Glide request for the current item's logo URL.
        Glide.with(context).load(url).into(new LogoTarget(this, tv));
    }

    protected SectionHolder createSectionHolder(View view, int viewType) {
        SectionHolder holder = new SectionHolder();
        holder.sectionView = (TextView) view.findViewById(R.id.tv_discover_section);
        return holder;
    }

    protected void bindSection(SectionHolder holder, int position, int viewType) {
        // position indexes this adapter's own items directly, with no header offset.
        ModuleItem item = (ModuleItem) getItem(position);
        holder.sectionView.setText(item.getName());
        loadLogo(item.getLogo(), holder.sectionView);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, int viewType) {
        return inflater.inflate(R.layout.discover_grid_list_item, container, false);
    }

    @Override
    protected ViewHolder createViewHolder(View view, int viewType) {
        return createSectionHolder(view, viewType);
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, int position, int viewType) {
        bindSection((SectionHolder) holder, position, viewType);
    }

}
