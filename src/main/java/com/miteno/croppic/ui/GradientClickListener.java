/*
 * Handles a tap on one gradient cell: it stores the index as the adapter's selection, clears any
 * bitmap from the preview, shows the matching gradient drawable as the preview background, sets
 * gradient mode and tells the adapter the selection changed.
 */
package com.miteno.croppic.ui;

import android.view.View;

public final class GradientClickListener implements View.OnClickListener {
    public final NoCrop.GradientAdapter owner;
    public final int gradientIndex;
    public GradientClickListener( NoCrop.GradientAdapter owner, int gradientIndex) {
        this.owner = owner;
        this.gradientIndex = gradientIndex;
    }
    @Override
    public final void onClick(View view) {
        owner.selectedPosition = gradientIndex;
        owner.noCrop.binding.previewImage.setImageBitmap(null);
        // The index is zero-based but the drawable names start at 1, so index 0 loads gradient_1.
        int resId = owner.context.getResources().getIdentifier("gradient_" + (gradientIndex + 1), "drawable", owner.context.getPackageName());
        owner.noCrop.binding.previewImage.setBackgroundResource(resId);
        owner.noCrop.gradientMode = "color_enbled";
        owner.notifySelectionChanged();
    }
}
