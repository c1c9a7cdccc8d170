/*
 * Vertical list of key/value rows built from a list of string maps. Each row reads the map's "key"
 * and "value" entries and is followed by a divider.
 */
package com.briviza.mobile.weiquan.find.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briviza.mobile.music.R;

import java.util.List;
import java.util.Map;

public class UINetworkHeaderView extends LinearLayout {

    private LayoutInflater inflater;

    public UINetworkHeaderView(Context context) {
        this(context, null);
    }

    public UINetworkHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
    }

    private View createDivider() {
        return inflater.inflate(R.layout.weiquan_divide_view, this, false);
    }

    private View createRow(Map<String, String> kv) {
        View view = inflater.inflate(R.layout.discover_widget_network_header, this, false);
        TextView keyView = (TextView) view.findViewById(R.id.id_textview_key);
        TextView valueView = (TextView) view.findViewById(R.id.id_textview_value);
        keyView.setText(kv.get("key"));
        valueView.setText(kv.get("value"));
        return view;
    }

    public void setRows(List<Map<String, String>> data) {
        if (data == null || data.isEmpty()) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            // Rows are appended to the existing children and nothing is removed first. Each entry
            // adds two views, so 3 entries add 6, with a divider after the last row as well.
            for (Map<String, String> kv : data) {
                addView(createRow(kv));
                addView(createDivider());
            }
        }
    }
}
