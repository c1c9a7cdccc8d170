/*
 * The signed-in account, stored as JSON by AppContext; a non-empty auth means signed in.
 */
package com.briviza.mobile.weiquan.bean;

public class User {

	private String user_id;
	private String auth;
	private String nick_name;

	public String getUser_id() {
		return user_id;
	}

	public String getAuth() {
		return auth;
	}

	public String getNick_name() {
		return nick_name;
	}
}
