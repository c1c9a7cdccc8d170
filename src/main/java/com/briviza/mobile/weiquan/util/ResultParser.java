/*
 * Turns a JSON reply into a Result. The success and message members are always read, and the
 * member named by key is built with Gson into the class MODELS holds for that key. A key not in
 * MODELS, or a member the reply lacks, leaves the data null.
 */
package com.briviza.mobile.weiquan.util;

import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.find.model.DiscoverOrderInfo;
import com.briviza.mobile.weiquan.find.model.DiscoverPayCommonInfo;
import com.briviza.mobile.weiquan.find.model.DiscoveryInfo;
import com.briviza.mobile.weiquan.find.model.NetworkItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a reply {"success": .., "message": .., key: {..}}; the member named key becomes the data,
 * as the model that key stands for. An empty key means no data.
 */
public class ResultParser {

	/**
	 * Maps each reply key to its model class; the static block below fills it once.
	 */
	private static final Map<String, Class<?>> MODELS = new HashMap<String, Class<?>>();
	static {
		MODELS.put("wlan_info", NetworkItem.class);
		MODELS.put("discover_pay_info", DiscoverPayCommonInfo.class);
		MODELS.put("discover_order_info", DiscoverOrderInfo.class);
		MODELS.put("discover_info", DiscoveryInfo.class);
		MODELS.put("user", User.class);
	}

	public static Result parse(String response, String key) {
		// Throws if the text is not JSON or if its top level is not an object.
		JsonObject json = JsonParser.parseString(response).getAsJsonObject();
		Object data = null;
		if (MODELS.containsKey(key) && json.has(key)) {
			data = new Gson().fromJson(json.get(key), MODELS.get(key));
		}
		// A reply missing success or message makes json.get return null, so this line throws a
		// NullPointerException.
		return new Result(json.get("success").getAsBoolean(), json.get("message").getAsString(), data);
	}
}
