package com.briviza.mobile.weiquan.base;

/**
 * Holds the views of one list row, kept as the row's tag.
 */
public class ViewHolder {
}
