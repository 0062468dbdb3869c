/*
 * Delayed step that opens FinalActivity with NoCrop's saved image URI as the "cropped_to_save"
 * extra, then re-enables the start button and dismisses the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import com.miteno.croppic.ui.FinalActivity;
import com.miteno.croppic.ui.NoCrop;

public final class NoCropNavigateRunnable implements Runnable {
    public final NoCrop activity;

    public NoCropNavigateRunnable(NoCrop activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int defaultIndex = NoCrop.defaultIndex;
        // When isOtherAppOnTop returns true, no screen is started, but the dialog and start button
        // are still restored so the user can try again.
        if (activity.isOtherAppOnTop(activity)) {
            activity.progressDialog.dismiss();
            activity.binding.startButton.setClickable(true);
            return;
        }
        Intent intent = new Intent(activity, FinalActivity.class);
        intent.putExtra("cropped_to_save", activity.savedImageUri.toString());
        activity.startActivity(intent);
        activity.binding.startButton.setClickable(true);
        activity.progressDialog.dismiss();
    }
}
