package com.android.volley;

/**
 * Stand-in for the networking library's obfuscated request type, which no registry serves: a
 * Volley Request.
 */
public abstract class s<T> extends Request<T> {

	public s(int method, String url, Response.ErrorListener listener) {
		super(method, url, listener);
	}
}
