/*
 * Turns a path and name-value pairs into a full server address under the api_host string resource.
 * Every getter passes its own path and parameter names to url, so all requests share one host.
 * AppContext must already exist, because url reads the host through its Context and getToken reads
 * its user.
 */
package com.briviza.mobile.weiquan.api;

import android.net.Uri;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.app.AppContext;

/**
 * Builds every server address from the api_host setting.
 */
public class AuthUtils {

	/**
	 * The server's address for path, with the given names and values as its query.
	 */
	public static String url(String path, String... namesAndValues) {
		// The host and path are joined as plain text, with nothing added between them.
		Uri.Builder builder = Uri.parse(AppContext.getInstance().getContext().getString(R.string.api_host) + path).buildUpon();
		// namesAndValues are read in pairs, even index the name and odd the value, each value
		// encoded by appendQueryParameter: ("auth", "a1", "type", "Tariffe") gives
		// "?auth=a1&type=Tariffe".
		for (int i = 0; i < namesAndValues.length; i += 2) {
			builder.appendQueryParameter(namesAndValues[i], namesAndValues[i + 1]);
		}
		return builder.build().toString();
	}

	/**
	 * The token that the code confirmation sends: the signed-in user's id.
	 */
	public static String getToken() {
		// Before any sign-in the stored user has no id, so this returns null.
		return AppContext.getInstance().getUser().getUser_id();
	}

	public static String getLoginUrl(String account) {
		return url("login", "account", account);
	}

	public static String getDiscoverIndexUrl(String auth) {
		return url("discover/index", "auth", auth);
	}

	public static String getProfileUrl(String auth, String type) {
		return url("profile", "auth", auth, "type", type);
	}

	public static String getPayUrl(String auth, String payType, String amount, String integral, String returnUrl,
			String sign) {
		return url("pay", "auth", auth, "pay_type", payType, "amount", amount, "integral", integral, "return_url",
				returnUrl, "sign", sign);
	}

	public static String getWithdrawUrl(String auth, String account, String amount) {
		return url("withdraw", "auth", auth, "account", account, "amount", amount);
	}

	public static String getWlanInfoUrl(String auth, String userId) {
		return url("wlan/info", "auth", auth, "user_id", userId);
	}

	public static String getWlanConnectUrl(String auth, String userId) {
		return url("wlan/connect", "auth", auth, "user_id", userId);
	}

	public static String getWlanDisconnectUrl(String auth, String userId) {
		return url("wlan/disconnect", "auth", auth, "user_id", userId);
	}

	/**
	 * Despite its name this builds the code/send address, carrying phone and type but no auth.
	 */
	public static String getBindPhoneUrl(String phone, String type) {
		return url("code/send", "phone", phone, "type", type);
	}

	public static String getConfirmCodeUrl(String auth, String token, String phone, String code) {
		return url("code/confirm", "auth", auth, "token", token, "phone", phone, "code", code);
	}
}
