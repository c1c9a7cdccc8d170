/*
 * Gives every activity here a way to reach the content frame that setContentView fills.
 */
package com.briviza.mobile.weiquan.base;

import android.app.Activity;
import android.view.View;

public class BaseFragmentActivity extends Activity {

	/**
	 * The view that holds the page's content.
	 */
	public View getContainerView() {
		return findViewById(android.R.id.content);
	}
}
