/*
 * Shows network information and toggles a connection with one button. onCreate fetches the info,
 * and each request carries the user's id and auth plus a WlanInfoTask whose tag routes the Result
 * back to onResult. connectState starts as disconnected and changes only on a successful connect
 * or disconnect response, which also swaps the button label; onClick sends whichever action the
 * current state calls for.
 */
package com.briviza.mobile.weiquan.find;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.volley.b.m;
import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.callback.ResultCallback;
import com.briviza.mobile.weiquan.base.BaseFragmentActivity;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.find.request.ListRequest;
import com.briviza.mobile.weiquan.find.request.ShareRequest;
import com.briviza.mobile.weiquan.find.request.DetailRequest;
import com.briviza.mobile.weiquan.find.model.NetworkItem;
import com.briviza.mobile.weiquan.find.widget.UINetworkHeaderView;
import com.briviza.mobile.weiquan.find.widget.UINetworkTipView;
import com.briviza.mobile.weiquan.util.ToastUtils;

public class NetworkActivity extends BaseFragmentActivity implements
		View.OnClickListener, ResultCallback {

	/**
	 * onClick treats any value other than the disconnected state as connected.
	 */
	private static final int CONNECT_STATE_CONNECTED = 1;
	private static final int CONNECT_STATE_DISCONNECT = 2;

	/**
	 * These tags must match what WlanInfoTask compares against, since only "GET_WLAN_INFO" selects
	 * the wlan_info parser there.
	 */
	private String GET_WLAN_INFO = "GET_WLAN_INFO";
	private String CONNECT_WLAN_INFO = "CONNECT_WLAN_INFO";
	private String DISCONNECT_WLAN_INFO = "DISCONNECT_WLAN_INFO";

	private Button connectButton;
	private UINetworkTipView tipView;
	private UINetworkHeaderView headerView;

	// 连接状态
	private int connectState = CONNECT_STATE_DISCONNECT;
	// 用户信息
	private User user;
	// 请求队列
	private m requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_activity_network);

		// 变更默认设置
		getContainerView().setBackgroundColor(Color.parseColor("#EFEFEF"));

		// The user is read once here; every later request uses this instance's id and auth.
		user = AppContext.getInstance().getUser();

		// init views
		connectButton = (Button) findViewById(R.id.id_button_connect);
		tipView = (UINetworkTipView) findViewById(R.id.id_network_tips);
		headerView = (UINetworkHeaderView) findViewById(R.id.id_network_info);

		// listeners
		connectButton.setOnClickListener(this);

		// fetch data
		requestQueue = com.android.volley.b.g.a().a();
		fetchWlanInfo();
	}

	private void showNetworkInfo(NetworkItem item) {
		// The button is made visible only here, after a successful fetch with non-null data.
		if (item != null) {
			tipView.setTips(item.getTips());
			headerView.setRows(item.getData());
			connectButton.setVisibility(View.VISIBLE);
		}
	}

	private void fetchWlanInfo() {
		ShareRequest request = new ShareRequest(user.getUser_id(), user.getAuth());
		requestQueue.a(request, new WlanInfoTask(
				GET_WLAN_INFO, this));
	}

	private void connectWlan() {
		ListRequest request = new ListRequest(user.getUser_id(), user.getAuth());
		requestQueue.a(request, new WlanInfoTask(
				CONNECT_WLAN_INFO, this));
	}

	private void disconnectWlan() {
		DetailRequest request = new DetailRequest(user.getUser_id(), user.getAuth());
		requestQueue.a(request, new WlanInfoTask(
				DISCONNECT_WLAN_INFO, this));
	}

	@Override
	public void onResult(String tag, Result result) {
		// A failure shows the server message and leaves connectState unchanged.
		if (result.isSuccess()) {
			if (tag.equals(GET_WLAN_INFO)) {
				showNetworkInfo((NetworkItem) result.getData());
			} else if (tag.equals(CONNECT_WLAN_INFO)) {
				connectState = CONNECT_STATE_CONNECTED;
				connectButton.setText(R.string.str_button_disconnect_network);
			} else if (tag.equals(DISCONNECT_WLAN_INFO)) {
				connectState = CONNECT_STATE_DISCONNECT;
				connectButton.setText(R.string.str_button_connect_network);
			}
		} else {
			ToastUtils.show(this, result.getMessage());
		}

	}

	@Override
	public void onError(String tag, Exception error) {
		// Network errors are only logged; the page shows nothing.
		error.printStackTrace();
	}

	@Override
	public void onClick(View v) {
		// The clicked view is not checked, because only connectButton has this listener. The state
		// changes only when a response arrives, so a second tap before then sends the same action
		// again.
		if (connectState == CONNECT_STATE_DISCONNECT) {
			connectWlan();
		} else {
			disconnectWlan();
		}
	}

}
