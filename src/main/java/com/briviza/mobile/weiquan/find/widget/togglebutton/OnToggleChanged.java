/*
 * Told the new state each time a ToggleButton's state is set.
 */
package com.briviza.mobile.weiquan.find.widget.togglebutton;

public interface OnToggleChanged {

    void onToggle(boolean on);
}
