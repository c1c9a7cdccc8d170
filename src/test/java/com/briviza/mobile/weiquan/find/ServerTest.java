/*
 * Base class for the screen tests. An ApiServer is started before each test and stopped after, and
 * PayService is reset to unpaid so no test inherits a paid state. The static helpers read and type
 * view text, click, read the latest toast, sign in through LoginActivity and bind a phone through
 * VerifyCodeActivity. waitFor ties them together: replies arrive on other threads and reach the
 * views only while the main looper runs, so every wait and click goes through it.
 */
package com.briviza.mobile.weiquan.find;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ApiServer;
import standin.PayService;

/**
 * Runs each test against a fresh server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

	protected ApiServer server;

	@Before
	public void startServer() throws Exception {
		server = new ApiServer();
	}

	@After
	public void stopServer() {
		server.stop();
		PayService.setPaid(false);
	}

	/** Runs the main thread until the condition holds; the replies come from other threads. */
	public static void waitFor(BooleanSupplier condition) {
		// The limit is ten seconds on the wall clock, not on the looper's clock.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Each pass advances the looper 10 ms, running what the reply threads posted, and then
			// checks the condition. So even a condition that is already true gets one run first.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				// The short real sleep lets background threads post their replies.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Runs the looper once so work the click posted is done before the next step.
		waitFor(() -> true);
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Binds phone on the screen that started opens, with the code that the server sent. */
	public Intent bindPhone(Intent started, String phone) {
		// Built from the started intent so it sees the same extras the caller sent.
		VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, started).setup().get();
		type(verify, R.id.verify_phone_edt, phone);
		click(verify, R.id.verify_code_btn);
		// The server records the code on its own thread, so the test polls for it.
		waitFor(() -> server.codeSentTo(phone) != null);
		type(verify, R.id.verify_code_edt, server.codeSentTo(phone));
		click(verify, R.id.verify_btn);
		waitFor(verify::isFinishing);
		return shadowOf(verify).getResultIntent();
	}

	/** Signs in on the app's sign-in screen. */
	public static void signIn(String account) {
		// login(null) is called as a click would call it, with no view; the sign-in screen
		// finishes once the account is accepted.
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.login_account_edt, account);
		login.login(null);
		waitFor(login::isFinishing);
	}
}
