/*
 * Shows the points page and forwards each of its three buttons to the DiscoverNavigator method of
 * the same name.
 */
package com.briviza.mobile.weiquan.find;

import android.os.Bundle;
import android.view.View;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.base.BaseFragmentActivity;
import com.briviza.mobile.weiquan.find.navigator.DiscoverNavigator;

/**
 * 我的积分: the ways to spend points. The layout's buttons call the methods below.
 */
public class DiscoverScoreActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_score_layout);
		setTitle("我的积分");
	}

	/**
	 * Handlers named from the layout must stay public and take a single View.
	 */
	public void startWithdraw(View view) {
		DiscoverNavigator.startWithdraw(this);
	}

	public void startVip(View view) {
		DiscoverNavigator.startVip(this);
	}

	public void startTariffe(View view) {
		DiscoverNavigator.startTariffe(this);
	}
}
