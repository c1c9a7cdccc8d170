/*
 * Parses and applies the responses to DiscoverVipActivity's requests: doInBackground turns the raw
 * string into a Result, and onPostExecute passes it to handleResult, which writes into the
 * activity's fields and views. The dataType given at construction chooses both the parser key and
 * what handleResult does.
 */
package com.briviza.mobile.weiquan.find;

import com.android.volley.VolleyError;
import com.android.volley.b.b;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.log.Logger;
import com.briviza.mobile.weiquan.find.navigator.DiscoverResultParser;
import com.briviza.mobile.weiquan.find.model.DiscoverOrderInfo;
import com.briviza.mobile.weiquan.find.model.DiscoverPayCommonInfo;
import com.briviza.mobile.weiquan.util.ToastUtils;

/**
 * 解析并处理VIP充值页面的请求结果
 * 
 */
class DiscoverVipTask extends b {

	final DiscoverVipActivity activity;
	// 数据类型
	private String dataType;

	public DiscoverVipTask(DiscoverVipActivity activity, String dataType) {
		super();
		this.activity = activity;
		this.dataType = dataType;
	}

	@Override
	public Object doInBackground(Object t) {
		return parseResponse((String) t);
	}

	@Override
	public void onPostExecute(Object result) {
		handleResult((Result) result);
	}

	public Result parseResponse(String response) {
		Logger.debug(activity.TAG, "discover_vip_common: " + response);
		Result result;
		// Only "order_data" parses with the order key; "common_data", "commit_data" and any other
		// type all use the pay-info key.
		if (dataType.equals("common_data")) {
			result = DiscoverResultParser.parse(response,
					"discover_pay_info");
		} else if (dataType.equals("order_data")) {
			result = DiscoverResultParser.parse(response,
					"discover_order_info");
		} else if (dataType.equals("commit_data")) {
			result = DiscoverResultParser.parse(response,
					"discover_pay_info");
		} else {
			result = DiscoverResultParser.parse(response,
					"discover_pay_info");
		}

		return result;
	}

	public void handleResult(Result result) {

		// On success with a type other than the two handled here, nothing is stored, but the empty
		// view is still hidden below.
		if (result.isSuccess()) {
			if (dataType.equals("common_data")) {
				activity.payCommonInfo = (DiscoverPayCommonInfo) result.getData();
				activity.moneyView.setData(activity.payCommonInfo);
				activity.scoreView.setScore(activity.payCommonInfo.getIntegral(),
						activity.payCommonInfo.getRate());
				activity.refreshVipView();
			} else if (dataType.equals("order_data")) {
				activity.orderInfo = (DiscoverOrderInfo) result.getData();
				activity.startOrderPay(activity.orderInfo);
			}
		} else {
			ToastUtils.show(activity, result.getMessage());
		}
		// Runs on success and failure alike, clearing the loading view shown before each request.
		activity.emptyView.hide();
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		// A network error shows the error view instead of hiding it.
		activity.emptyView.showError();
	}

}
