/*
 * Receives a request's Result or error under the request's tag.
 */
package com.briviza.mobile.weiquan.callback;

import com.briviza.mobile.weiquan.bean.Result;

public interface ResultCallback {

	void onResult(String tag, Result result);

	void onError(String tag, Exception error);
}
