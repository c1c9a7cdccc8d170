/*
 * Static helpers that start each screen of the discover area from a Context, so callers never
 * build these intents themselves. Most methods start an activity class directly. openWebPage and
 * openVideoApp pass a URL along, and startScore sends the user to login first when nobody is
 * logged in.
 */
package com.briviza.mobile.weiquan.find.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.briviza.mobile.weiquan.activity.FindWebViewActivity;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.find.DiscoverScoreActivity;
import com.briviza.mobile.weiquan.find.DiscoverTariffeActivity;
import com.briviza.mobile.weiquan.find.DiscoverVipActivity;
import com.briviza.mobile.weiquan.find.DiscoverWithdrawActivity;
import com.briviza.mobile.weiquan.find.NetworkActivity;
import com.briviza.mobile.weiquan.find.VerifyCodeActivity;
import com.briviza.mobile.weiquan.util.IntentHelper;
import com.briviza.mobile.weiquan.util.StringHelper;

public class DiscoverNavigator {

    public static void startVerifyCode(Activity activity) {
        // Request code 1 is what the calling activity receives in onActivityResult when
        // VerifyCodeActivity finishes, which is why this helper takes an Activity and not a
        // Context.
        activity.startActivityForResult(new Intent(activity, VerifyCodeActivity.class), 1);
    }

    public static void startTariffe(Context context) {
        Intent intent = new Intent(context, DiscoverTariffeActivity.class);
        context.startActivity(intent);
    }

    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, FindWebViewActivity.class);
        // The receiving activity has to read the URL from the extra key "args".
        intent.putExtra("args", url);
        context.startActivity(intent);
    }

    public static void startVip(Context context) {
        Intent intent = new Intent(context, DiscoverVipActivity.class);
        context.startActivity(intent);
    }

    public static void openVideoApp(Context context, String url) {
        // The URL is parsed into a Bundle, and three values are then read from it by key.
        Bundle bundle = StringHelper.parseBundle(url);
        String scheme = bundle.getString("AndroidSchemes");
        String packageName = bundle.getString("AndroidPagename");
        String uri = bundle.getString("DownLoad");
        try {
            scheme = scheme + "://video?pagename=" + context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            context.startActivity(intent);
        } catch (Exception e) {
            // the target app is not installed, open the download link instead
            IntentHelper.openLink(context, "找工作", uri);
        }
    }

    public static void startWithdraw(Context context) {
        Intent intent = new Intent(context, DiscoverWithdrawActivity.class);
        context.startActivity(intent);
    }

    public static void startScore(Context context) {
        // When nobody is logged in, only the login screen is opened here and the score screen is
        // not started.
        if (!AppContext.getInstance().isLogin()) {
            IntentHelper.startLogin(context);
        } else {
            Intent intent = new Intent(context, DiscoverScoreActivity.class);
            context.startActivity(intent);
        }
    }

    public static void startNetwork(Context context) {
        Intent intent = new Intent(context, NetworkActivity.class);
        context.startActivity(intent);
    }
}
