/*
 * Hides the soft keyboard when the points field's Done action fires, using the window token of its
 * UIMultiScoreView.
 */
package com.briviza.mobile.weiquan.find.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Done on the keyboard hides the keyboard.
 */
public class ScoreEditorActionListener implements TextView.OnEditorActionListener {

    private final UIMultiScoreView scoreView;

    public ScoreEditorActionListener(UIMultiScoreView scoreView) {
        this.scoreView = scoreView;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Returning false leaves every other action to the field's default handling.
            return false;
        }
        InputMethodManager imm = (InputMethodManager) scoreView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(scoreView.getWindowToken(), 0);
        // True marks Done as handled.
        return true;
    }
}
