/*
 * Hides a pattern view holder's selection overlay when its animation ends. INVISIBLE keeps the
 * overlay's layout space, unlike GONE.
 */
package com.miteno.croppic.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewListener extends AnimatorListenerAdapter {
    public final NoCrop.GradientAdapter.PatternViewHolder owner;
    public HideViewListener( NoCrop.GradientAdapter.PatternViewHolder owner) {
        this.owner = owner;
    }
    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.selectedOverlay.setVisibility(View.INVISIBLE);
    }
}
