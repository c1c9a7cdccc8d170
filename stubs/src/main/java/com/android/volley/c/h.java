package com.android.volley.c;

/**
 * Stand-in for the networking library's obfuscated error type: why a request or its task failed.
 */
public class h extends Exception {

	public h(Throwable cause) {
		super(cause);
	}
}
