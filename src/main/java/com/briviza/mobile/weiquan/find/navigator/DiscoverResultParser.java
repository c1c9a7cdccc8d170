package com.briviza.mobile.weiquan.find.navigator;

import com.briviza.mobile.weiquan.util.ResultParser;

/**
 * ResultParser under the name the discover tasks use.
 */
public class DiscoverResultParser extends ResultParser {
}
