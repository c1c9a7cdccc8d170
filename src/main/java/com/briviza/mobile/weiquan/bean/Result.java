/*
 * Carries a reply's success flag, message and data; data is untyped, so each caller casts it, as
 * LoginActivity does to User and DiscoverActivity to DiscoveryInfo.
 */
package com.briviza.mobile.weiquan.bean;

/**
 * A server reply: whether it succeeded, its message, and its data as a model.
 */
public class Result {

	private boolean success;
	private String message;
	private Object data;

	public Result(boolean success, String message, Object data) {
		this.success = success;
		this.message = message;
		this.data = data;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public Object getData() {
		return data;
	}
}
