package com.android.volley.b;

/**
 * Stand-in for the networking library's obfuscated holder of the app's two shared request
 * queues. g.a() gives the holder; its a() and b() give the queues.
 */
public class g {

	private static Queues queues;

	public static synchronized Queues a() {
		if (queues == null) {
			queues = new Queues();
		}
		return queues;
	}

	public static class Queues {

		private final m first = new m();
		private final m second = new m();

		public m a() {
			return first;
		}

		public m b() {
			return second;
		}
	}
}
