/*
 * Tests the VIP pay screen and the top-up screen, which share view ids. It covers the price
 * choice, the points discount with its clamping and cents, ordering while PayService is unpaid and
 * then paid, refusal of a discount above the price, the signed-out and no-reply states, and
 * binding a phone before a top-up. The tests wait on fields the activity sets from replies, such
 * as payCommonInfo and orderInfo, or on view states. Replies reach the screen only as waitFor runs
 * the main looper.
 */
package com.briviza.mobile.weiquan.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.briviza.mobile.music.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.PayService;

public class DiscoverVipActivityTest extends ServerTest {

	@Test
	public void choosesPriceAndPointsThenPaysTheOrder() {
		signIn("bob");
		DiscoverVipActivity vip = Robolectric.setupActivity(DiscoverVipActivity.class);
		// payCommonInfo is set once the price reply has been applied; reading views earlier would
		// race it.
		waitFor(() -> vip.payCommonInfo != null);
		assertEquals("1个月VIP 8元", text(vip, R.id.discover_price));
		// 80 points at 8 per yuan are worth 10.0.
		assertEquals("您有80积分，可抵扣10.0元", text(vip, R.id.discover_score_explan));
		assertEquals("实付：8.0元", text(vip, R.id.discover_true_price));
		// The VIP expiry row stays hidden until the account has bought VIP; the second screen
		// below shows it.
		assertEquals(View.GONE, vip.findViewById(R.id.discover_vip_time_layout).getVisibility());
		assertEquals("VIP会员可畅听全部曲库", text(vip, R.id.discover_title_explan));

		click(vip, R.id.discover_price_layout);
		ListView prices = (ListView) vip.findViewById(R.id.discover_radiogroup);
		assertEquals(View.VISIBLE, prices.getVisibility());
		// The arrow is selected while the price list is open.
		assertTrue(vip.findViewById(R.id.discover_num_arrows).isSelected());
		// The second price is 20 yuan, as the totals below show.
		prices.performItemClick(null, 1, 1);
		assertEquals("省4元", text(vip, R.id.discover_reduction_price));
		// 3 points at 0.125 are worth 0.375, cut to 0.37
		type(vip, R.id.discover_score_edt, "3");
		assertEquals("0.37元", text(vip, R.id.discover_score2price));
		// 20 minus 0.37 gives 19.63.
		assertEquals("实付：19.63元", text(vip, R.id.discover_true_price));
		// Typing more than the 80 points held is clamped back to 80.
		type(vip, R.id.discover_score_edt, "500");
		assertEquals("80", text(vip, R.id.discover_score_edt));
		// Switching points off hides their rows and drops the discount, so the full 20.0 is due.
		click(vip, R.id.discover_score_tb);
		assertEquals(View.GONE, vip.findViewById(R.id.discover_score_root_layout).getVisibility());
		assertEquals("实付：20.0元", text(vip, R.id.discover_true_price));

		// PayService starts unpaid, so the order is created but no success page shows.
		click(vip, R.id.vip_pay_btn);
		waitFor(() -> vip.orderInfo != null);
		assertEquals(View.GONE, vip.successView.getVisibility());
		// ServerTest resets this to unpaid after each test.
		PayService.setPaid(true);
		click(vip, R.id.vip_pay_btn);
		waitFor(() -> vip.successView.getVisibility() == View.VISIBLE);
		assertEquals("下单成功", text(vip, R.id.succes_title));
		assertTrue(text(vip, R.id.succes_explan).startsWith("VIP有效期至"));
		assertEquals(4, ((ViewGroup) vip.findViewById(R.id.succes_content_layout)).getChildCount());
		click(vip, R.id.succes_btn);
		assertTrue(vip.isFinishing());

		// A fresh screen reloads, and the account now has VIP, so the expiry row shows.
		DiscoverVipActivity again = Robolectric.setupActivity(DiscoverVipActivity.class);
		waitFor(() -> again.payCommonInfo != null);
		assertEquals(View.VISIBLE, again.findViewById(R.id.discover_vip_time_layout).getVisibility());
		// 1 point at 0.01, which a float holds just below 0.01, is still worth 0.01
		again.scoreView.setScore(1, 0.01f);
		assertEquals("0.01元", text(again, R.id.discover_score2price));
	}

	@Test
	public void pointsWorthMoreThanThePriceAreRefused() {
		signIn("bob");
		DiscoverVipActivity vip = Robolectric.setupActivity(DiscoverVipActivity.class);
		waitFor(() -> vip.payCommonInfo != null);
		// 72 points at 8 per yuan are worth 9, which is more than the 8-yuan price. Paying is
		// refused with a toast, and the loading cover stays hidden.
		type(vip, R.id.discover_score_edt, "72");
		click(vip, R.id.vip_pay_btn);
		assertEquals("积分抵扣金额超出该商品价格，请输入合适的抵扣金额", toast());
		assertEquals(View.GONE, vip.emptyView.getVisibility());
	}

	@Test
	public void signedOutGetsTheServersMessageAndNoOrder() {
		DiscoverVipActivity vip = Robolectric.setupActivity(DiscoverVipActivity.class);
		// When signed out, loading still ends, and the server's sign-in message is shown as a
		// toast.
		waitFor(() -> vip.emptyView.getVisibility() == View.GONE);
		assertEquals("请先登录", toast());
		click(vip, R.id.vip_pay_btn);
		// Paying while signed out gets the server's account error, and the screen stays open.
		assertEquals("账号错误，请联系管理员", toast());
		assertFalse(vip.isFinishing());
	}

	@Test
	public void noReplyShowsTheErrorState() {
		signIn("bob");
		// With the server stopped before the screen opens, the first load fails and the cover
		// shows its error text.
		server.stop();
		DiscoverVipActivity vip = Robolectric.setupActivity(DiscoverVipActivity.class);
		waitFor(() -> text(vip, R.id.weiquan_empty_view).equals("加载失败，请检查网络"));
		assertEquals(View.VISIBLE, vip.emptyView.getVisibility());
	}

	@Test
	public void tariffeBindsAPhoneThenTopsItUp() {
		signIn("ivy");
		DiscoverTariffeActivity tariffe = Robolectric.setupActivity(DiscoverTariffeActivity.class);
		waitFor(() -> tariffe.payCommonInfo != null);
		assertEquals("话费30元", text(tariffe, R.id.discover_price));
		// No phone is bound yet, so paying first opens the bind screen for a result.
		assertEquals("未绑定手机号", text(tariffe, R.id.discover_vip_account));
		click(tariffe, R.id.vip_pay_btn);
		ShadowActivity.IntentForResult started = shadowOf(tariffe).getNextStartedActivityForResult();
		// Request code 1 is what the screen matches when the result returns.
		assertEquals(1, started.requestCode);
		shadowOf(tariffe).receiveResult(started.intent, Activity.RESULT_OK, bindPhone(started.intent, "13700137000"));
		// The bound number now shows as the top-up target.
		assertEquals("充值号码：13700137000", text(tariffe, R.id.discover_vip_account));
		PayService.setPaid(true);
		click(tariffe, R.id.vip_pay_btn);
		waitFor(() -> tariffe.successView.getVisibility() == View.VISIBLE);
		assertEquals("话费将充值到13700137000", text(tariffe, R.id.succes_explan));
	}
}
