package actions;

import android.view.View;

import com.miteno.croppic.ui.PanoramaGridMakerActivity;

/**
 * "Yes" on the panorama grid screen's exit sheet: closes the sheet and leaves.
 */
public final class ConfirmClickAction implements View.OnClickListener {
    public final PanoramaGridMakerActivity activity;

    /**
     * action is ignored; only the activity is kept.
     */
    public ConfirmClickAction(int action, PanoramaGridMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed before finish so its window is not left attached to the finishing
        // activity.
        activity.previousDialog.dismiss();
        activity.exitPromptShown = false;
        activity.finish();
    }
}
