package com.android.volley.e;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.b.c;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the networking library's obfuscated string request: a GET, or a POST
 * that sends its form values. The reply text goes to the request maker.
 */
public class d extends Request<String> {

	private final c<String, ?> listener;
	private final Map<String, String> params = new HashMap<String, String>();

	public d(String url, c<String, ?> listener) {
		this(Method.GET, url, listener);
	}

	public d(int method, String url, c<String, ?> listener) {
		super(method, url, listener);
		this.listener = listener;
	}

	public d a(Object tag) {
		setTag(tag);
		return this;
	}

	public void a(String name, String value) {
		params.put(name, value);
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		try {
			return Response.success(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8")),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(String response) {
		listener.onResponse(response);
	}
}
