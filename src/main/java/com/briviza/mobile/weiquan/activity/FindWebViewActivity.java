/*
 * Builds a WebView in code as the whole page and loads the intent's address, titling the page
 * first when a title was sent.
 */
package com.briviza.mobile.weiquan.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.briviza.mobile.weiquan.base.BaseFragmentActivity;

/**
 * Shows the web page at the "args" extra, under the "title" extra when given.
 */
public class FindWebViewActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("title");
		// With no "title" extra the default title stays.
		if (title != null) {
			setTitle(title);
		}
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("args"));
	}
}
