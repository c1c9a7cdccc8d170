/*
 * Two text helpers: one sizes a single substring inside a text, the other copies a URL's query
 * values into a Bundle.
 */
package com.briviza.mobile.weiquan.util;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public class StringHelper {

	/**
	 * The text with its first occurrence of part sized at sizeDp.
	 */
	public static CharSequence resizeSpan(String text, String part, int sizeDp) {
		SpannableString span = new SpannableString(text);
		// With no match, indexOf gives -1 and the text comes back unstyled. For example, text "80
		// pts" with part "pts" gives start 3 and end 6.
		int start = text.indexOf(part);
		if (start >= 0) {
			// The true argument makes the size count in dp.
			span.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, start + part.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	/**
	 * The query values of a url, by name.
	 */
	public static Bundle parseBundle(String url) {
		Bundle bundle = new Bundle();
		Uri uri = Uri.parse(url);
		for (String name : uri.getQueryParameterNames()) {
			// A name repeated in the query keeps only its first value.
			bundle.putString(name, uri.getQueryParameter(name));
		}
		return bundle;
	}
}
