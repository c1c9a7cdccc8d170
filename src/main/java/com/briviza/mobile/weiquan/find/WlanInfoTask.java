/*
 * Parses the raw response to NetworkActivity's requests into a Result for the callback under the
 * task's tag.
 */
package com.briviza.mobile.weiquan.find;

import com.briviza.mobile.weiquan.app.AsyncRequestTask;
import com.briviza.mobile.weiquan.callback.ResultCallback;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.util.ResultParser;

/**
 * 解析无线网络相关请求的结果
 * 
 */
class WlanInfoTask extends AsyncRequestTask {

	public WlanInfoTask(String tag, ResultCallback resultCallback) {
		super(tag, resultCallback);
	}

	@Override
	public Object doInBackground(Object t) {
		return parseResponse((String) t);
	}

	public Result parseResponse(String response) {

		Result result = null;

		// Only the fetch tag, matched ignoring case, uses the wlan_info key; the connect and
		// disconnect tags take the second call.
		if (tag.equalsIgnoreCase("GET_WLAN_INFO")) {
			result = ResultParser.parse(response, "wlan_info");
		} else {
			result = ResultParser.parse(response, "");
		}

		return result;

	}

}
