/*
 * Receives a logo drawable from Glide and sets it as the top drawable of a cell's text, sized to
 * its own bounds.
 */
package com.briviza.mobile.weiquan.find.adapter;

import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Puts a loaded logo above the text of a module cell.
 */
class LogoTarget extends SimpleTarget<GlideDrawable> {

    private final TextView textView;

    LogoTarget(ModuleGridAdapter adapter, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // The left, right and bottom drawables are set to null, clearing any the view had.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
    }
}
