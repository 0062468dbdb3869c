package actions;

import android.view.View;

import com.miteno.croppic.ui.GridMakerActivity;

/**
 * "Yes" on the grid screen's exit sheet: closes the sheet and leaves for the crop screen.
 */
public final class PreviousClickListener implements View.OnClickListener {
    public final GridMakerActivity activity;

    public PreviousClickListener(int action, GridMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Same order as the panorama screen's confirm handler: dismiss, clear the flag, then
        // finish.
        activity.bottomSheetDialog.dismiss();
        activity.backPressShown = false;
        activity.finish();
    }
}
