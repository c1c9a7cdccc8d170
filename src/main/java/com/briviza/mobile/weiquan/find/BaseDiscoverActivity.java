/*
 * Sets up each paid page in a fixed order: fetch requestQueue, let the subclass set its layout,
 * look up the shared price, points, empty and success views, then let the subclass load data.
 * startPay passes an order's id and amount to PayService and reports the outcome to a listener.
 */
package com.briviza.mobile.weiquan.find;

import android.os.Bundle;

import com.android.volley.b.m;
import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.base.BaseFragmentActivity;
import com.briviza.mobile.weiquan.find.model.DiscoverOrderInfo;
import com.briviza.mobile.weiquan.find.widget.UIMultiPayList;
import com.briviza.mobile.weiquan.find.widget.UIMultiScoreView;
import com.briviza.mobile.weiquan.find.widget.UISuccesView;
import com.briviza.mobile.weiquan.pay.IPayLinListener;
import com.briviza.mobile.weiquan.widget.EmptyView;

import standin.PayService;

/**
 * A paid page: setupContent sets the layout, whose common views are then bound, and loadPageData
 * loads it.
 */
public abstract class BaseDiscoverActivity extends BaseFragmentActivity {

	/**
	 * The runtime class's simple name, so each subclass gets its own, e.g.
	 * "DiscoverTariffeActivity".
	 */
	protected final String TAG = getClass().getSimpleName();

	// 价格列表
	protected UIMultiPayList moneyView;
	// 积分
	protected UIMultiScoreView scoreView;
	// 空布局
	protected EmptyView emptyView;
	// 提交成功视图
	protected UISuccesView successView;
	// 请求队列
	protected m requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestQueue = com.android.volley.b.g.a().b();
		// setupContent must call setContentView before these lookups, or they find nothing and the
		// fields stay null.
		setupContent(savedInstanceState);
		moneyView = (UIMultiPayList) findViewById(R.id.discover_paylist_view);
		scoreView = (UIMultiScoreView) findViewById(R.id.discover_score_view);
		emptyView = (EmptyView) findViewById(R.id.weiquan_empty_view);
		successView = (UISuccesView) findViewById(R.id.succes_view);
		// Called last so the subclass can already use the views above.
		loadPageData();
	}

	protected abstract void setupContent(Bundle savedInstanceState);

	protected abstract void loadPageData();

	/**
	 * Hands the order to the payment service; the listener hears how it ended.
	 */
	protected void startPay(DiscoverOrderInfo orderInfo, IPayLinListener listener) {
		if (PayService.pay(orderInfo.getOrder_id(), orderInfo.getAmount())) {
			// Both outcomes pass the same fixed pay type and the order id; failure adds the
			// message "未支付".
			listener.paySuccess("alipay", orderInfo.getOrder_id());
		} else {
			listener.payFail("alipay", orderInfo.getOrder_id(), "未支付");
		}
	}
}
