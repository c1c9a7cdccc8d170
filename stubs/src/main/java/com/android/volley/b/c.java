package com.android.volley.b;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Stand-in for the networking library's obfuscated request maker: a() builds the request, b() is
 * what that request reports its reply or error to, and that hands it on to the task.
 */
public abstract class c<T, R> implements Response.Listener<T>, Response.ErrorListener {

	// set by the queue that sends this request
	b task;

	public abstract Request<T> a();

	public c<T, R> b() {
		return this;
	}

	@Override
	public void onResponse(T response) {
		task.a(response);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		task.onError(error);
	}
}
