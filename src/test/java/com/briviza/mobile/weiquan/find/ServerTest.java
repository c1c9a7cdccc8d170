package com.briviza.mobile.weiquan.find;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Signs in on the app's sign-in screen. */
	public static void signIn(String account) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.login_account_edt)).setText(account);
		login.login(null);
		waitFor(login::isFinishing);
	}
}
