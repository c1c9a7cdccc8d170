/*
 * Keeps a list of items and builds rows in three abstract steps: createView makes a row,
 * createViewHolder wraps its views, and bindViewHolder fills them for a position. getView runs the
 * first two only when no old row is offered for reuse, storing the holder as the row's tag, and
 * the third every time.
 */
package com.briviza.mobile.weiquan.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are made by createView and createViewHolder once, then bound by
 * bindViewHolder on each use.
 */
public abstract class BaseListAdapter<T, VH extends ViewHolder> extends BaseAdapter {

    protected Context context;
    private List<T> items = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, int viewType);

    protected abstract VH createViewHolder(View view, int viewType);

    protected abstract void bindViewHolder(VH holder, int position, int viewType);

    public void setItems(List<T> items) {
        // A null list becomes an empty one; any other list is kept by reference, not copied.
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type comes from getItemViewType, which is 0 for every row unless a subclass
        // overrides it.
        int type = getItemViewType(position);
        if (convertView == null) {
            convertView = createView(LayoutInflater.from(context), parent, type);
            convertView.setTag(createViewHolder(convertView, type));
        }
        bindViewHolder((VH) convertView.getTag(), position, type);
        return convertView;
    }
}
