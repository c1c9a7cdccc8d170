/*
 * Tests the discover list against ApiServer. It covers the points header and section titles a
 * signed-in user sees, the screen each module starts, the video module's fallback to a download
 * page, the sign-in gate on the points header, and the buttons of the points screen. open() is the
 * shared entry point: it sets the activity up, waits for all logos and fills grids, which the
 * tests then click by position.
 */
package com.briviza.mobile.weiquan.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.activity.FindWebViewActivity;
import com.briviza.mobile.weiquan.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscoverActivityTest extends ServerTest {

	/**
	 * Set by open(); started() reads the intents this activity launched.
	 */
	private DiscoverActivity discover;

	/**
	 * Holds the module grids in list order. open() refills it on each poll, so no view from an
	 * earlier pass is kept.
	 */
	private final List<GridView> grids = new ArrayList<>();

	/** Opens the discover list and waits until each module shows its logo, so no load outlasts the test. */
	private void open(ActivityController<DiscoverActivity> controller) {
		discover = controller.setup().get();
		// Child 0 of the content view is the list. The list's own child 0 holds no grid, so the
		// loop starts at 1.
		ViewGroup list = (ViewGroup) ((ViewGroup) discover.findViewById(android.R.id.content)).getChildAt(0);
		waitFor(() -> {
			grids.clear();
			int logos = 0;
			for (int i = 1; i < list.getChildCount(); i++) {
				grids.add((GridView) list.getChildAt(i).findViewById(R.id.weiquan_gridview));
				// grids.get(i - 1) is the grid just added for child i.
				for (int j = 0; j < grids.get(i - 1).getChildCount(); j++) {
					logos += ((TextView) grids.get(i - 1).getChildAt(j)).getCompoundDrawables()[1] != null ? 1 : 0;
				}
			}
			// Seven logos means every module tile has its image, so no image load is still running
			// when the test goes on.
			return logos == 7;
		});
	}

	/**
	 * Returns the simple class name of the next started activity, or the data URI of an implicit
	 * intent such as the video app's. The regex strips everything up to the last dot. This assumes
	 * something was started.
	 */
	private String started() {
		Intent intent = shadowOf(discover).getNextStartedActivity();
		return intent.getComponent() != null ? intent.getComponent().getClassName().replaceAll(".*\\.", "")
				: intent.getDataString();
	}

	@Test
	public void listShowsTheServersPointsSectionsAndLogos() {
		// The user signs in first so the list loads this account's points.
		signIn("alice");
		open(Robolectric.buildActivity(DiscoverActivity.class));
		assertEquals("我的积分：80分", text(discover, R.id.discover_score));
		assertEquals("8积分可抵扣1元", text(discover, R.id.discover_description));
		assertEquals("会员与积分", text(discover, android.R.id.text1));
		// This is the first tile of the second section.
		assertEquals("免费WLAN", ((TextView) grids.get(1).getChildAt(0)).getText().toString());
	}

	@Test
	public void modulesOpenWhereTheyLead() {
		signIn("gus");
		List<String> opened = new ArrayList<>();
		open(Robolectric.buildActivity(DiscoverActivity.class));
		for (GridView grid : grids) {
			for (int i = 0; i < grid.getCount(); i++) {
				// A null view is enough because the listener uses position and id. Each click
				// starts one screen, which is read at once so the list keeps click order.
				grid.performItemClick(null, i, i);
				opened.add(started());
			}
		}
		// The order runs grid by grid, then by position. The last entry is the video module's
		// implicit intent, shown as its data URI.
		assertEquals(List.of("DiscoverVipActivity", "DiscoverTariffeActivity", "DiscoverWithdrawActivity",
				"DiscoverScoreActivity", "NetworkActivity", "FindWebViewActivity", "jobvideo://video?pagename=com.briviza.mobile.music"), opened);

		// findViewById returns the first match, so this clicks the first section's more link,
		// whose title is that section's name.
		click(discover, R.id.item_more);
		Intent more = shadowOf(discover).getNextStartedActivity();
		assertEquals("会员与积分", more.getStringExtra("title"));
		// The web screen is built from the same intent, so the page it loads must be the args URL.
		FindWebViewActivity web = Robolectric.buildActivity(FindWebViewActivity.class, more).setup().get();
		assertEquals(more.getStringExtra("args"), shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content))
				.getChildAt(0)).getLastLoadedUrl());
	}

	@Test
	public void videoAppFallsBackToItsDownloadLink() {
		open(Robolectric.buildActivity(DiscoverActivity.class));
		// With checkActivities on, an intent that no installed activity can handle throws instead
		// of being recorded. So opening the video app fails, and the screen opens its download
		// page instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// Position 2 of the second section is the video module.
		grids.get(1).performItemClick(null, 2, 2);
		Intent intent = shadowOf(discover).getNextStartedActivity();
		assertEquals("找工作", intent.getStringExtra("title"));
		assertEquals("http://127.0.0.1:8765/page/download", intent.getStringExtra("args"));
	}

	@Test
	public void pointsAskToSignInFirst() {
		// Kept so the same activity can be paused and resumed after signing in.
		ActivityController<DiscoverActivity> controller = Robolectric.buildActivity(DiscoverActivity.class);
		open(controller);
		// When signed out, the points header leads to sign-in rather than to the points screen.
		click(discover, R.id.discover_score);
		assertEquals("LoginActivity", started());
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// With the account field empty, login(null) only shows a toast.
		login.login(null);
		assertEquals("请输入手机号", toast());

		signIn("hal");
		// Pausing and resuming makes the screen reload, so the new account's points appear.
		controller.pause().resume();
		waitFor(() -> text(discover, R.id.discover_score).equals("我的积分：80分"));
		click(discover, R.id.discover_score);
		assertEquals("DiscoverScoreActivity", started());
	}

	@Test
	public void scoreScreenLeadsToTheWaysToSpendPoints() {
		DiscoverScoreActivity score = Robolectric.setupActivity(DiscoverScoreActivity.class);
		assertEquals("我的积分", score.getTitle());
		ViewGroup buttons = (ViewGroup) ((ViewGroup) score.findViewById(android.R.id.content)).getChildAt(0);
		List<String> opened = new ArrayList<>();
		// Each child of the content root is a button, and their layout order sets the expected
		// order.
		for (int i = 0; i < buttons.getChildCount(); i++) {
			buttons.getChildAt(i).performClick();
			opened.add(shadowOf(score).getNextStartedActivity().getComponent().getClassName());
		}
		assertEquals(List.of(DiscoverWithdrawActivity.class.getName(), DiscoverVipActivity.class.getName(),
				DiscoverTariffeActivity.class.getName()), opened);
	}
}
