/*
 * Turns a raw response string into a Result, keeping the tag and ResultCallback given to the base
 * task; VerifyCodeActivity uses it for its send-code and confirm-code requests.
 */
package com.briviza.mobile.weiquan.find;

import com.briviza.mobile.weiquan.app.AsyncRequestTask;
import com.briviza.mobile.weiquan.callback.ResultCallback;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.util.ResultParser;

/**
 * 解析验证码相关请求的结果
 * 
 */
class CommonDataTask extends AsyncRequestTask {

	public CommonDataTask(String tag, ResultCallback resultCallback) {
		super(tag, resultCallback);
	}

	@Override
	public Object doInBackground(Object t) {
		// The input must be a String, or the cast throws.
		return parseResponse((String) t);
	}

	public Result parseResponse(String response) {
		Result result;

		result = ResultParser.parse(response,
				"");
		return result;
	}

}
