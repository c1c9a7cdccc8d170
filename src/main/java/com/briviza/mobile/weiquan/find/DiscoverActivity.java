/*
 * Shows the discover index in a ListView built in code and filled by DiscoverAdapter. Every
 * onResume asks again for the index with the current auth under the tag "DISCOVER_INDEX", parses
 * the reply's "discover_info" data, and on success hands the adapter both the header info and the
 * section list.
 */
package com.briviza.mobile.weiquan.find;

import android.os.Bundle;
import android.widget.ListView;

import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.app.AsyncRequestTask;
import com.briviza.mobile.weiquan.base.BaseFragmentActivity;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.callback.ResultCallback;
import com.briviza.mobile.weiquan.find.adapter.DiscoverAdapter;
import com.briviza.mobile.weiquan.find.model.DiscoveryInfo;
import com.briviza.mobile.weiquan.find.navigator.DiscoverResultParser;
import com.briviza.mobile.weiquan.find.request.HeaderRequest;
import com.briviza.mobile.weiquan.util.ToastUtils;

/**
 * 发现: the points header and the sections of the discover index.
 */
public class DiscoverActivity extends BaseFragmentActivity implements ResultCallback {

	private DiscoverAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		adapter = new DiscoverAdapter(this);
		listView.setAdapter(adapter);
		setContentView(listView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loaded on each return, so the header follows sign-in and points spent.
		HeaderRequest request = new HeaderRequest(AppContext.getInstance().getAuth(), "DISCOVER_INDEX");
		com.android.volley.b.g.a().a().a(request, new AsyncRequestTask("DISCOVER_INDEX", this) {
			@Override
			public Object doInBackground(Object t) {
				return DiscoverResultParser.parse((String) t, "discover_info");
			}
		});
	}

	@Override
	public void onResult(String tag, Result result) {
		if (result.isSuccess()) {
			DiscoveryInfo info = (DiscoveryInfo) result.getData();
			// The header info is given before the sections, so it is in place when the list is
			// refilled.
			adapter.setDiscoveryInfo(info);
			adapter.setItems(info.getList());
		} else {
			ToastUtils.show(this, result.getMessage());
		}
	}

	@Override
	public void onError(String tag, Exception error) {
		// Errors are only printed, so the list keeps whatever it last showed.
		error.printStackTrace();
	}
}
