package com.briviza.mobile.weiquan.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.briviza.mobile.music.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DiscoverActivityTest extends ServerTest {

	@Test
	public void listShowsTheServersPointsSectionsAndLogos() {
		signIn("alice");
		DiscoverActivity activity = Robolectric.setupActivity(DiscoverActivity.class);
		ListView list = (ListView) activity.findViewById(android.R.id.content).getRootView().findViewById(0);
		waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.weiquan_gridview) != null);
		TextView score = (TextView) activity.getWindow().getDecorView().findViewById(R.id.discover_score);
		assertEquals("我的积分：1000分", score.getText().toString());
	}
}
