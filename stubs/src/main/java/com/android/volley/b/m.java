package com.android.volley.b;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * Stand-in for the networking library's obfuscated queue: a Volley RequestQueue that sends a
 * request maker's request and drives its task with the reply.
 */
public class m extends RequestQueue {

	public m() {
		super(new NoCache(), new BasicNetwork(new HurlStack()));
		start();
	}

	public void a(c<?, ?> request, b task) {
		request.task = task;
		add(request.a());
	}
}
