/*
 * Parses a withdraw-page reply and applies it to the activity by data type. "order_data" reads
 * "discover_order_info" and passes the order to onOrderResult; any other type reads
 * "discover_pay_info", and "common_data" then stores the profile and shows its points, rate and
 * explanation.
 */
package com.briviza.mobile.weiquan.find;

import com.android.volley.VolleyError;
import com.android.volley.b.b;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.find.model.DiscoverOrderInfo;
import com.briviza.mobile.weiquan.find.model.DiscoverPayCommonInfo;
import com.briviza.mobile.weiquan.find.navigator.DiscoverResultParser;
import com.briviza.mobile.weiquan.util.ToastUtils;

/**
 * 解析并处理提现页面的请求结果
 * 
 */
class DiscoverWithdrawTask extends b {

	final DiscoverWithdrawActivity activity;
	// 数据类型
	private String dataType;

	public DiscoverWithdrawTask(DiscoverWithdrawActivity activity, String dataType) {
		this.activity = activity;
		this.dataType = dataType;
	}

	@Override
	public Object doInBackground(Object t) {
		String key = dataType.equals("order_data") ? "discover_order_info" : "discover_pay_info";
		return DiscoverResultParser.parse((String) t, key);
	}

	@Override
	public void onPostExecute(Object o) {
		Result result = (Result) o;
		if (result.isSuccess()) {
			// A successful reply of any other data type changes nothing but hiding the empty view.
			if (dataType.equals("common_data")) {
				activity.payCommonInfo = (DiscoverPayCommonInfo) result.getData();
				activity.scoreView.setScore(activity.payCommonInfo.getIntegral(), activity.payCommonInfo.getRate());
				activity.showExplan(activity.payCommonInfo.getExplan());
			} else if (dataType.equals("order_data")) {
				activity.onOrderResult((DiscoverOrderInfo) result.getData());
			}
		} else {
			ToastUtils.show(activity, result.getMessage());
		}
		// The empty view hides after success and failure alike; only a request error shows its
		// error state.
		activity.emptyView.hide();
	}

	@Override
	public void onError(VolleyError error) {
		activity.emptyView.showError();
	}
}
