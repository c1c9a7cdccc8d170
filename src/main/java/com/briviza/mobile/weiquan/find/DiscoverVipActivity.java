/*
 * Runs the VIP top-up page: it fetches the VIP profile, lets the user pick an amount and the
 * points to deduct, places an order and starts payment. loadPageData sends a ProfileRequest
 * handled by DiscoverVipTask as "common_data", which stores payCommonInfo, fills the money and
 * score views and calls refreshVipView. The pay button leads to submitOrder, whose "order_data"
 * response stores orderInfo and calls startOrderPay. Payment results come back through the
 * IPayLinListener methods, and price changes from the two views come through onPriceChanged.
 */
package com.briviza.mobile.weiquan.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.find.callback.DiscoverCallBack;
import com.briviza.mobile.weiquan.find.request.OrderUrlBuilder;
import com.briviza.mobile.weiquan.find.request.PayRequest;
import com.briviza.mobile.weiquan.find.request.ProfileRequest;
import com.briviza.mobile.weiquan.find.model.DisComModel;
import com.briviza.mobile.weiquan.find.model.DiscoverMoneyItem;
import com.briviza.mobile.weiquan.find.model.DiscoverOrderInfo;
import com.briviza.mobile.weiquan.find.model.DiscoverPayCommonInfo;
import com.briviza.mobile.weiquan.util.ToastUtils;
import com.briviza.mobile.weiquan.pay.IPayLinListener;

/**
 * VIP充值
 * 
 */

public class DiscoverVipActivity extends BaseDiscoverActivity
		implements View.OnClickListener, DiscoverCallBack, IPayLinListener {

	// VIP说明
	private TextView explanText;
	// 账号
	private TextView accountText;
	// 结束时间布局
	private RelativeLayout vipTimeLayout;
	// 结束时间
	private TextView vipTimeText;
	// 实际充值钱
	private TextView truePriceText;
	// 提交
	private Button payButton;

	// 支付信息
	DiscoverPayCommonInfo payCommonInfo;
	// 下单信息
	DiscoverOrderInfo orderInfo;

	/**
	 * 开启支付
	 * 
	 * @param orderInfo
	 */
	void startOrderPay(DiscoverOrderInfo orderInfo) {
		// Passes this activity as the pay listener, so paySuccess, payCheck and payFail below
		// receive the outcome.
		startPay(orderInfo, this);
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		explanText = (TextView) findViewById(R.id.discover_title_explan);

		accountText = (TextView) findViewById(R.id.discover_vip_account);
		vipTimeLayout = (RelativeLayout) findViewById(R.id.discover_vip_time_layout);
		vipTimeText = (TextView) findViewById(R.id.discover_vip_time);
		truePriceText = (TextView) findViewById(R.id.discover_true_price);
		payButton = (Button) findViewById(R.id.vip_pay_btn);
		payButton.setOnClickListener(this);

		// When the nickname is null or empty, the account line keeps its layout text.
		String nickName = AppContext.getInstance().getUser().getNick_name();
		if (!TextUtils.isEmpty(nickName)) {
			accountText.setText(nickName);
		}
	}

	/**
	 * 提交
	 */
	private void submitOrder() {
		String auth = AppContext.getInstance().getAuth();
		if (TextUtils.isEmpty(auth)) {
			ToastUtils.show(this, "账号错误，请联系管理员");
			return;
		}
		// 获取充值信息
		DiscoverMoneyItem curItem = moneyView.getCurDiscoverMoneyItem();
		// Without a selected item the page cannot order, so the activity closes instead.
		if (curItem == null) {
			ToastUtils.show(this, "返回数据错误，请联系管理员");
			finish();
			return;
		}
		// 积分
		String integral = scoreView.getIntegral();
		// 实际支付金额
		String integralMoney = String.valueOf(
				DisComModel.getFinalPrice(curItem.getPrice(), scoreView.getScorePrice()));
		String returnUrl = OrderUrlBuilder.buildReturnUrl(auth, curItem.getGid());
		// check
		if (scoreView.getScorePrice() > curItem.getPrice()) {
			// The check runs after the price and URL are built but before the loading view
			// appears, so a rejected amount leaves the page as it was; for example, a price of 30
			// with a score price of 35 shows this toast and sends nothing.
			ToastUtils.show(this, "积分抵扣金额超出该商品价格，请输入合适的抵扣金额");
			return;
		}
		// DiscoverVipTask hides this loading view once the order response is handled, or shows the
		// error view on a network error.
		emptyView.showLoading();
		PayRequest orderRequest = new PayRequest(auth, "3", integralMoney, integral,
				returnUrl, "1");
		requestQueue.a(orderRequest,
				new DiscoverVipTask(this, "order_data"));
	}

	/**
	 * vip
	 */
	final void refreshVipView() {
		// The only shown caller is DiscoverVipTask, right after it stores payCommonInfo; the
		// end-time row appears only when an end time is present.
		if (payCommonInfo != null && !TextUtils.isEmpty(payCommonInfo.getVipEndTime())) {
			vipTimeLayout.setVisibility(View.VISIBLE);
			vipTimeText.setText(payCommonInfo.getVipEndTime());
		} else {
			vipTimeLayout.setVisibility(View.GONE);
		}

		// The description row follows the same rule and is hidden when its text is empty.
		if (!TextUtils.isEmpty(payCommonInfo.getVip_desc())) {
			explanText.setText(payCommonInfo.getVip_desc());
			explanText.setVisibility(View.VISIBLE);
		} else {
			explanText.setVisibility(View.GONE);
		}

	}

	@Override
	protected void setupContent(Bundle savedInstanceState) {
		setContentView(R.layout.discover_vip_layout);

		initViews();
	}

	@Override
	public void onPriceChanged() {
		// 获取充值信息
		DiscoverMoneyItem curItem = moneyView.getCurDiscoverMoneyItem();
		if (curItem == null) {
			ToastUtils.show(this, "返回数据错误，请联系管理员");
			finish();
			return;
		}
		// 实际支付金额
		String integralMoney = DisComModel.getFinalPriceText(curItem.getPrice(),
				scoreView.getScorePrice());
		// Unlike submitOrder, this shows the formatted text from getFinalPriceText and does not
		// compare the score price with the item price.
		truePriceText.setText(integralMoney);
	}

	@Override
	protected void loadPageData() {
		// Registers this activity as the DiscoverCallBack of both views; onPriceChanged is the
		// callback method shown here.
		scoreView.setCallBack(this);
		moneyView.setCallBack(this);

		setTitle("VIP充值");

		emptyView.showLoading();
		String auth = AppContext.getInstance().getAuth();
		ProfileRequest profileRequest = new ProfileRequest(auth, "VIP");
		requestQueue.a(profileRequest,
				new DiscoverVipTask(this, "common_data"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vip_pay_btn:
			submitOrder();
			break;
		}
	}

	@Override
	public void paySuccess(String paySource, String transaction) {
		// Only a success reported as "alipay" shows the success view, using the success data of
		// the order that DiscoverVipTask stored; other sources change nothing here.
		if (TextUtils.equals("alipay", paySource)) {
			successView.showInfo(orderInfo.getSuccess_data());
		}
	}

	@Override
	public void payCheck(String paySource, String transaction, String payStr) {

	}

	@Override
	public void payFail(String paySource, String transaction, String payStr) {
	}

}
