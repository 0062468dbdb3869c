/*
 * Keeps the activity and dismisses its rateDialog on every click. The int passed to the
 * constructor is not stored.
 */
package handlers;

import android.view.View;

import com.miteno.croppic.ui.PanoramaGridMakerActivity;

/**
 * Closes the panorama grid screen's rate dialog.
 */
public final class HideClickHandler implements View.OnClickListener {
    public final PanoramaGridMakerActivity activity;

    public HideClickHandler(PanoramaGridMakerActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.rateDialog.dismiss();
    }
}
