package actions;

import android.view.View;

import com.miteno.croppic.ui.PanoramaGridMakerActivity;

/**
 * "No" on the panorama grid screen's exit sheet: closes it so it can open again, and reloads the
 * native ad.
 */
public final class CancelClickAction implements View.OnClickListener {
    public final PanoramaGridMakerActivity activity;

    /**
     * The action argument is never stored or read, so every instance behaves the same.
     */
    public CancelClickAction(int action, PanoramaGridMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed before the flag is reset and the ad reloaded.
        activity.previousDialog.dismiss();
        activity.exitPromptShown = false;
        activity.loadNativeAd();
    }
}
