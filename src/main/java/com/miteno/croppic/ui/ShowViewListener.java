/*
 * Makes a pattern view holder's selection overlay visible when its animation ends, the counterpart
 * of the listener that hides it.
 */
package com.miteno.croppic.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowViewListener extends AnimatorListenerAdapter {
    public final NoCrop.GradientAdapter.PatternViewHolder owner;
    public ShowViewListener( NoCrop.GradientAdapter.PatternViewHolder owner) {
        this.owner = owner;
    }
    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.selectedOverlay.setVisibility(View.VISIBLE);
    }
}
