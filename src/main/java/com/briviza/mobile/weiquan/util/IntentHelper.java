/*
 * Starts the screens that the discover list leads to. Module items are routed by their target
 * string to DiscoverNavigator. Section "more" links and any titled URL open in
 * FindWebViewActivity, with the title and URL passed as extras. startLogin opens the sign-in
 * screen.
 */
package com.briviza.mobile.weiquan.util;

import android.content.Context;
import android.content.Intent;

import com.briviza.mobile.weiquan.activity.FindWebViewActivity;
import com.briviza.mobile.weiquan.activity.LoginActivity;
import com.briviza.mobile.weiquan.find.model.DiscoverItem;
import com.briviza.mobile.weiquan.find.model.ModuleItem;
import com.briviza.mobile.weiquan.find.navigator.DiscoverNavigator;

public class IntentHelper {

	/**
	 * Opens where the module leads: a web page, a video app, or one of the discover screens.
	 */
	public static void openModuleItem(Context context, ModuleItem item) {
		// A target not listed here falls through and nothing opens. A null target throws a
		// NullPointerException, since a String switch calls hashCode on it.
		switch (item.getTarget()) {
		case "web":
			DiscoverNavigator.openWebPage(context, item.getUrl());
			break;
		case "video":
			DiscoverNavigator.openVideoApp(context, item.getUrl());
			break;
		case "vip":
			DiscoverNavigator.startVip(context);
			break;
		case "withdraw":
			DiscoverNavigator.startWithdraw(context);
			break;
		case "tariffe":
			DiscoverNavigator.startTariffe(context);
			break;
		case "network":
			DiscoverNavigator.startNetwork(context);
			break;
		case "score":
			DiscoverNavigator.startScore(context);
			break;
		}
	}

	/**
	 * Opens the section's "more" page.
	 */
	public static void openDiscoverItem(Context context, DiscoverItem item) {
		openLink(context, item.getName(), item.getUrl());
	}

	/**
	 * The title goes under the extra key title and the URL under args, and both keys must match
	 * what FindWebViewActivity reads.
	 */
	public static void openLink(Context context, String title, String url) {
		Intent intent = new Intent(context, FindWebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("args", url);
		context.startActivity(intent);
	}

	public static void startLogin(Context context) {
		context.startActivity(new Intent(context, LoginActivity.class));
	}
}
