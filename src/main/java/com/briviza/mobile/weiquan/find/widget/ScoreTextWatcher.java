/*
 * Watches the points field of a UIMultiScoreView, reading its held score, price per point and edit
 * text directly; only afterTextChanged acts.
 */
package com.briviza.mobile.weiquan.find.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Updates the price as points are typed; more points than held are capped at those held.
 */
public class ScoreTextWatcher implements TextWatcher {

    private final UIMultiScoreView scoreView;

    public ScoreTextWatcher(UIMultiScoreView scoreView) {
        this.scoreView = scoreView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text counts as 0 points, so clearing the field updates the price for 0 points.
        int score = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());
        // With 120 held, typing 150 resets the text to "120", and the rerun then updates the price
        // for 120.
        if (score > scoreView.score) {
            // setText runs this watcher again with the capped points
            scoreView.integralEdit.setText(String.valueOf(scoreView.score));
            scoreView.integralEdit.setSelection(scoreView.integralEdit.length());
        } else {
            scoreView.updatePriceText(score, scoreView.pointPrice);
        }
    }
}
