/*
 * Finishes the activity that holds a UISuccesView when its button is clicked.
 */
package com.briviza.mobile.weiquan.find.widget;

import android.app.Activity;
import android.view.View;

/**
 * The success panel's button closes the page.
 */
public class SuccesButtonClickListener implements View.OnClickListener {

    private final UISuccesView succesView;

    public SuccesButtonClickListener(UISuccesView succesView) {
        this.succesView = succesView;
    }

    /**
     * The view's context is cast to Activity, so the view must be built with one.
     */
    @Override
    public void onClick(View view) {
        ((Activity) succesView.getContext()).finish();
    }
}
