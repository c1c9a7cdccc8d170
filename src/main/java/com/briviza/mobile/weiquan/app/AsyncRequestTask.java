/*
 * Passes a finished request's outcome to a ResultCallback, with the tag given at creation so one
 * callback can tell its requests apart; subclasses supply doInBackground.
 */
package com.briviza.mobile.weiquan.app;

import com.android.volley.VolleyError;
import com.android.volley.b.b;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.callback.ResultCallback;

/**
 * A task that hands its parsed Result, or its error, to a ResultCallback under its tag.
 */
public abstract class AsyncRequestTask extends b {

	protected String tag;
	private ResultCallback resultCallback;

	public AsyncRequestTask(String tag, ResultCallback resultCallback) {
		this.tag = tag;
		this.resultCallback = resultCallback;
	}

	@Override
	public void onPostExecute(Object result) {
		// The value received must be a Result, or this cast throws.
		resultCallback.onResult(tag, (Result) result);
	}

	@Override
	public void onError(VolleyError error) {
		resultCallback.onError(tag, error);
	}
}
