/*
 * Reuses the VIP page to top up a phone: loadPageData requests the "Tariffe" profile, and once its
 * prices come in the profile's phone is shown. Taps pay through the VIP page only while a phone is
 * known; otherwise they open code verification, whose result supplies the number.
 */
package com.briviza.mobile.weiquan.find;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.find.navigator.DiscoverNavigator;
import com.briviza.mobile.weiquan.find.request.ProfileRequest;

/**
 * 话费充值: the "Tariffe" profile's prices and points on the VIP page, topping up the bound phone.
 * With no phone bound, paying first binds one.
 */
public class DiscoverTariffeActivity extends DiscoverVipActivity {

	// 充值号码
	private String phone;

	@Override
	protected void loadPageData() {
		scoreView.setCallBack(this);
		moneyView.setCallBack(this);

		setTitle("话费充值");

		emptyView.showLoading();
		ProfileRequest profileRequest = new ProfileRequest(AppContext.getInstance().getAuth(), "Tariffe");
		requestQueue.a(profileRequest,
				new DiscoverVipTask(this, "common_data"));
	}

	/**
	 * The profile is in place when its prices are first reported.
	 */
	@Override
	public void onPriceChanged() {
		super.onPriceChanged();
		// Checked on every price report, so the profile fills the phone only while none is held,
		// and a number from verification is never replaced.
		if (TextUtils.isEmpty(phone) && payCommonInfo != null) {
			phone = payCommonInfo.getPhone();
			// Also runs when the profile has no phone, which shows the unbound text.
			showPhone();
		}
	}

	private void showPhone() {
		((TextView) findViewById(R.id.discover_vip_account))
				.setText(TextUtils.isEmpty(phone) ? "未绑定手机号" : "充值号码：" + phone);
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(phone)) {
			DiscoverNavigator.startVerifyCode(this);
		} else {
			super.onClick(v);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// VerifyCodeActivity returns the bound number as the data Uri
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Only request code 1 with RESULT_OK replaces the number; a cancelled verification
			// leaves it as it was.
			phone = data.getData().toString();
			showPhone();
		}
	}
}
