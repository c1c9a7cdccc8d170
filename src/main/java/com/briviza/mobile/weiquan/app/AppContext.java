/*
 * Keeps the one shared AppContext, reached through getInstance, which is null until App.onCreate
 * runs. It holds the current User, loaded at creation from the "user" preferences file as JSON and
 * written back there on each setUser.
 */
package com.briviza.mobile.weiquan.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.briviza.mobile.weiquan.bean.User;
import com.google.gson.Gson;

/**
 * The application's state: the signed-in user, who is kept across starts. It is no Context
 * itself, since Context has a getUser of its own; App, the application class, makes it.
 */
public class AppContext {

	private static AppContext instance;

	private final Context context;
	// 当前用户，未登录时为空用户
	private User user;

	private AppContext(Context context) {
		this.context = context;
		// With nothing saved, "{}" gives a User whose fields are all null, so isLogin is false.
		user = new Gson().fromJson(preferences().getString("user", "{}"), User.class);
	}

	public static AppContext getInstance() {
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public User getUser() {
		return user;
	}

	public String getAuth() {
		return user.getAuth();
	}

	public boolean isLogin() {
		return !TextUtils.isEmpty(getAuth());
	}

	public void setUser(User user) {
		this.user = user;
		// The field changes at once; apply writes the JSON to storage in the background.
		preferences().edit().putString("user", new Gson().toJson(user)).apply();
	}

	private SharedPreferences preferences() {
		return context.getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	/**
	 * The application class.
	 */
	public static class App extends Application {

		@Override
		public void onCreate() {
			super.onCreate();
			instance = new AppContext(this);
		}
	}
}
