/*
 * Tests the WLAN screen: its layout once the server's reply has loaded, and that connect and
 * disconnect follow the server's state. A second screen that still shows disconnected is told it
 * is already connected.
 */
package com.briviza.mobile.weiquan.find;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.briviza.mobile.music.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NetworkActivityTest extends ServerTest {

	private NetworkActivity open() {
		NetworkActivity network = Robolectric.setupActivity(NetworkActivity.class);
		// The connect button shows only once the server's reply has filled the screen.
		waitFor(() -> network.findViewById(R.id.id_button_connect).getVisibility() == View.VISIBLE);
		return network;
	}

	@Test
	public void connectsAndDisconnectsAsTheServerAllows() {
		signIn("fay");
		NetworkActivity network = open();
		assertEquals(Color.parseColor("#EFEFEF"), ((ColorDrawable) network.getContainerView().getBackground()).getColor());
		assertEquals(2, ((ViewGroup) network.findViewById(R.id.id_network_tips)).getChildCount());
		// two rows, each followed by a divider
		assertEquals(4, ((ViewGroup) network.findViewById(R.id.id_network_info)).getChildCount());
		assertEquals("未连接", text(network, R.id.id_textview_value));

		// Opened while disconnected, so its button still offers to connect afterwards.
		NetworkActivity other = open();
		click(network, R.id.id_button_connect);
		waitFor(() -> text(network, R.id.id_button_connect).equals("断开网络"));
		// A screen opened now reads the connected state from the server.
		assertEquals("已连接", text(open(), R.id.id_textview_value));
		click(other, R.id.id_button_connect);
		// The server refuses the stale screen's connect, and its button label stays the same.
		waitFor(() -> "已连接，无需重复连接".equals(toast()));
		assertEquals("连接网络", text(other, R.id.id_button_connect));
		click(network, R.id.id_button_connect);
		// Disconnecting restores the connect label.
		waitFor(() -> text(network, R.id.id_button_connect).equals("连接网络"));
	}
}
