/*
 * A plain view that listens to its own clicks and flips a stored flag, painting its background and
 * telling the listener on each change.
 */
package com.briviza.mobile.weiquan.find.widget.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch that flips on each tap: green when on, grey when off.
 */
public class ToggleButton extends View implements View.OnClickListener {

    private boolean toggleOn;
    private OnToggleChanged onToggleChanged;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    public void setToggleOn(boolean on) {
        toggleOn = on;
        setBackgroundColor(on ? 0xFF43A047 : 0xFFBDBDBD);
        // Calls from code notify too, even when the state does not change.
        if (onToggleChanged != null) {
            onToggleChanged.onToggle(on);
        }
    }

    @Override
    public void onClick(View view) {
        // The flag starts false, so the first tap turns it on.
        setToggleOn(!toggleOn);
    }
}
