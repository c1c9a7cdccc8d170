package com.android.volley.b;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.VolleyError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the networking library's obfuscated task: doInBackground works on the reply text
 * off the main thread, and its return value goes to onPostExecute on the main thread; a failure
 * goes to onError on the main thread.
 */
public abstract class b {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	public abstract Object doInBackground(Object t);

	public void onPostExecute(Object result) {
	}

	public void onError(VolleyError error) {
	}

	void a(final Object reply) {
		final Handler main = new Handler(Looper.getMainLooper());
		EXECUTOR.execute(() -> {
			try {
				final Object result = doInBackground(reply);
				main.post(() -> onPostExecute(result));
			} catch (final Exception e) {
				main.post(() -> onError(new VolleyError(e)));
			}
		});
	}
}
