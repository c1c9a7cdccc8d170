/*
 * Runs the points-withdrawal page: on creation it binds the views and loads the "Amount" profile,
 * whose response goes to a DiscoverWithdrawTask tagged "common_data". Submitting checks the Alipay
 * account, the point amount and the bound phone, then sends a NetworkRequest under "order_data".
 * When the profile has no phone and none has been bound yet, VerifyCodeActivity opens with request
 * code 1, and its OK result sets phoneBound so that a second submit can proceed. The score view
 * reports changes through onPriceChanged.
 */
package com.briviza.mobile.weiquan.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.b.m;
import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseFragmentActivity;
import com.briviza.mobile.weiquan.find.callback.DiscoverCallBack;
import com.briviza.mobile.weiquan.find.request.NetworkRequest;
import com.briviza.mobile.weiquan.find.request.ProfileRequest;
import com.briviza.mobile.weiquan.find.model.DiscoverOrderInfo;
import com.briviza.mobile.weiquan.find.model.DiscoverPayCommonInfo;
import com.briviza.mobile.weiquan.find.widget.UIMultiScoreView;
import com.briviza.mobile.weiquan.find.widget.UISuccesView;
import com.briviza.mobile.weiquan.util.ToastUtils;
import com.briviza.mobile.weiquan.widget.EmptyView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 提现
 * 
 */
public class DiscoverWithdrawActivity extends BaseFragmentActivity
		implements View.OnClickListener, DiscoverCallBack {

	// 是否已绑定手机号码
	private boolean phoneBound = false;
	// 提交成功视图
	private UISuccesView successView;
	// 空布局
	protected EmptyView emptyView;
	// 积分
	protected UIMultiScoreView scoreView;
	// 支付宝账号
	private EditText accountEdit;
	// 提现的金额
	private TextView priceText;
	// 提交
	private Button commitButton;
	// 提现说明
	private TextView explanText;

	// 请求队列
	private m requestQueue;

	// 请求标志
	protected final String commonDataTag = "common_data";
	protected final String orderDataTag = "order_data";
	protected final String commitDataTag = "commit_data";

	// 支付信息
	DiscoverPayCommonInfo payCommonInfo;
	// 下单信息
	DiscoverOrderInfo orderInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_withdraw_layout);
		requestQueue = com.android.volley.b.g.a().b();
		bindViews();
		// loadData uses scoreView and emptyView, so it must run after bindViews.
		loadData();
	}

	void onOrderResult(DiscoverOrderInfo orderInfo) {
		// A null order shows nothing; otherwise the success view gets the order's success data.
		if (orderInfo != null) {
			// 显示下单成功后提示信息
			successView.showInfo(orderInfo.getSuccess_data());
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// toggleSoftInput flips the keyboard state rather than forcing it closed.
			imm.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 显示提示
	 * 
	 * @param explan
	 */
	void showExplan(ArrayList<String> explan) {
		// Each entry becomes one bullet line, so ["a", "b"] becomes "● a\n● b\n"; a null or empty
		// list hides the view.
		if (explan != null && explan.size() > 0) {
			StringBuilder sb = new StringBuilder();
			Iterator<String> i = explan.iterator();
			while (i.hasNext()) {
				sb.append("● " + i.next() + "\n");
			}
			explanText.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(sb.toString())) {
				explanText.setText(sb.toString());
			}
		} else {
			explanText.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {

		successView = (UISuccesView) findViewById(R.id.succes_view);

		emptyView = (EmptyView) findViewById(R.id.weiquan_empty_view);

		// 积分选择
		scoreView = (UIMultiScoreView) findViewById(R.id.discover_score_view);
		scoreView.setToggleButtonVisibility(View.GONE);

		// 支付宝账号
		accountEdit = (EditText) findViewById(R.id.withdraw_account_edt);

		// 总计
		priceText = (TextView) findViewById(R.id.discover_true_price);

		// 提交
		commitButton = (Button) findViewById(R.id.withdraw_pay_btn);
		commitButton.setOnClickListener(this);

		// explan
		explanText = (TextView) findViewById(R.id.withdraw_explan);
	}

	/**
	 * 提交提现申请
	 */
	private void submitWithdraw() {
		String account = accountEdit.getText().toString();
		if (TextUtils.isEmpty(account)) {
			ToastUtils.show(this, "请填写支付宝账号");
			return;
		}

		String auth = AppContext.getInstance().getAuth();
		// The amount is the points text typed in the score view, sent unchanged in the request.
		String amount = scoreView.getIntegral();
		if (TextUtils.isEmpty(amount)) {
			ToastUtils.show(this, "请填写积分");
			return;
		}

		// 校验手机号码(如果返回手机号码为空，显示验证手机号码界面)
		if (TextUtils.isEmpty(payCommonInfo.getPhone()) && !phoneBound) {
			Intent intent = new Intent(this, VerifyCodeActivity.class);
			startActivityForResult(intent, 1);
			return;
		}

		try {
			float fenNum = Float.parseFloat(amount);
			// Accepts only whole multiples of ten from 10 up: 30 passes, 25 fails on the remainder
			// and 5 fails on the minimum.
			if (fenNum < 10.0f || fenNum % 10 != 0) {
				ToastUtils.show(this, "提现积分必须大于10个积分，或10的倍数");
				return;
			}
		} catch (Exception e) {
			// Text that is not a number, such as "abc", makes parseFloat throw and gets the same
			// toast.
			e.printStackTrace();
			ToastUtils.show(this, "提现积分必须大于10个积分，或10的倍数");
			return;
		}
		emptyView.showLoading();
		NetworkRequest withdrawRequest = new NetworkRequest(auth, account,
				amount);
		requestQueue.a(withdrawRequest,
				new DiscoverWithdrawTask(this, orderDataTag));
	}

	@Override
	public void onPriceChanged() {
		float score = scoreView.getScorePrice();
		// new BigDecimal(float) takes the exact binary value and then rounds half up to two
		// places; 3.456 gives 3.46, and 2.5 shows as "2.5" because converting back to float drops
		// the trailing zero.
		score = new BigDecimal(score).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		priceText.setText(String.valueOf(score));
	}

	protected void loadData() {
		scoreView.setCallBack(this);
		setTitle("积分提现");
		emptyView.showLoading();
		String auth = AppContext.getInstance().getAuth();
		ProfileRequest profileRequest = new ProfileRequest(auth, "Amount");
		requestQueue.a(profileRequest,
				new DiscoverWithdrawTask(this, commonDataTag));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the verify screen started in submitWithdraw counts; VerifyCodeActivity returns
		// RESULT_OK after the code is confirmed.
		if (resultCode == RESULT_OK && requestCode == 1) {
			phoneBound = true;
			ToastUtils.show(this, "手机绑定成功");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.withdraw_pay_btn:
			submitWithdraw();
			break;
		}
	}

}
