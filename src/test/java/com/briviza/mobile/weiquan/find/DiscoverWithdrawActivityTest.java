/*
 * Tests phone binding on VerifyCodeActivity and withdrawing points on DiscoverWithdrawActivity. It
 * covers the input checks each screen makes before sending, the resend countdown, and the bind
 * step a withdrawal needs first. It also checks that the server tests the point balance at
 * withdrawal time instead of using the balance the page loaded.
 */
package com.briviza.mobile.weiquan.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.briviza.mobile.music.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class DiscoverWithdrawActivityTest extends ServerTest {

	@Test
	public void bindsThePhoneWithTheCodeSent() {
		signIn("dan");
		VerifyCodeActivity verify = Robolectric.setupActivity(VerifyCodeActivity.class);
		click(verify, R.id.verify_code_btn);
		assertEquals("请输入手机号", toast());
		type(verify, R.id.verify_phone_edt, "10012345678");
		click(verify, R.id.verify_code_btn);
		// This number has 11 digits but still fails the format check.
		assertEquals("手机号码格式不正确", toast());
		// Surrounding spaces are accepted, because the number is trimmed before checking and
		// sending.
		type(verify, R.id.verify_phone_edt, " 13800138000 ");
		click(verify, R.id.verify_code_btn);
		waitFor(() -> "验证码已发送".equals(toast()));
		// The countdown reads 59 right after sending, and the button stays disabled until it ends.
		assertEquals("59秒后重新发送", text(verify, R.id.verify_code_btn));
		assertFalse(verify.findViewById(R.id.verify_code_btn).isEnabled());
		// idleFor moves the main looper's clock 60 seconds on, running the countdown's posted
		// steps at once.
		shadowOf(verify.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("重新发送", text(verify, R.id.verify_code_btn));
		assertTrue(verify.findViewById(R.id.verify_code_btn).isEnabled());

		click(verify, R.id.verify_btn);
		assertEquals("请输入验证码", toast());
		type(verify, R.id.verify_code_edt, "wrong");
		click(verify, R.id.verify_btn);
		// The server refuses a wrong code, so the toast comes only after the reply.
		waitFor(() -> "验证码错误".equals(toast()));
		// codeSentTo gives the code the server issued to that number.
		type(verify, R.id.verify_code_edt, server.codeSentTo("13800138000"));
		click(verify, R.id.verify_btn);
		waitFor(verify::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
		// The bound number comes back as the data of the result intent.
		assertEquals("13800138000", shadowOf(verify).getResultIntent().getData().toString());
	}

	@Test
	public void withdrawsPointsOnceTheChecksPass() {
		signIn("eve");
		DiscoverWithdrawActivity withdraw = Robolectric.setupActivity(DiscoverWithdrawActivity.class);
		waitFor(() -> withdraw.payCommonInfo != null);
		assertEquals("● 8积分可提现1元\n● 提现积分须为10的倍数\n● 1-3个工作日到账\n", text(withdraw, R.id.withdraw_explan));
		// 80 points at 8 per yuan show as 10.0.
		assertEquals("您有80积分，可抵扣10.0元", text(withdraw, R.id.discover_score_explan));
		// The points switch that the VIP screen shows is hidden here.
		assertEquals(View.GONE, withdraw.findViewById(R.id.discover_score_tb).getVisibility());
		click(withdraw, R.id.withdraw_pay_btn);
		assertEquals("请填写支付宝账号", toast());
		type(withdraw, R.id.withdraw_account_edt, "eve@example.com");
		click(withdraw, R.id.withdraw_pay_btn);
		assertEquals("请填写积分", toast());
		type(withdraw, R.id.discover_score_edt, "15");
		click(withdraw, R.id.withdraw_pay_btn);
		// No phone is bound yet, so withdrawing first opens the bind screen with request code 1.
		ShadowActivity.IntentForResult started = shadowOf(withdraw).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		shadowOf(withdraw).receiveResult(started.intent, Activity.RESULT_OK, bindPhone(started.intent, "13900139000"));
		assertEquals("手机绑定成功", toast());
		click(withdraw, R.id.withdraw_pay_btn);
		// 15 is not a multiple of 10, so this check refuses it once a phone is bound.
		assertEquals("提现积分必须大于10个积分，或10的倍数", toast());

		// a second page, opened before the withdrawal, still offers the 80 points
		DiscoverWithdrawActivity other = Robolectric.setupActivity(DiscoverWithdrawActivity.class);
		waitFor(() -> other.payCommonInfo != null);
		// The second page already sees the phone that was bound above.
		assertEquals("13900139000", other.payCommonInfo.getPhone());
		// 50 is a multiple of 10, so this withdrawal goes through and leaves 30 points.
		type(withdraw, R.id.discover_score_edt, "50");
		click(withdraw, R.id.withdraw_pay_btn);
		waitFor(() -> withdraw.findViewById(R.id.succes_view).getVisibility() == View.VISIBLE);
		assertEquals("提现申请已提交", text(withdraw, R.id.succes_title));
		type(other, R.id.withdraw_account_edt, "eve@example.com");
		type(other, R.id.discover_score_edt, "40");
		click(other, R.id.withdraw_pay_btn);
		// The other page still offers 80 points, but the server checks the current balance of 30
		// and refuses 40.
		waitFor(() -> "积分不足，当前积分30".equals(toast()));
	}
}
