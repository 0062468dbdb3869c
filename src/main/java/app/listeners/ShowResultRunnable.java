/*
 * Finishes a save on the grid photo creation screen. If the app is in the background, it only
 * dismisses the progress dialog and re-enables the save button. Otherwise it opens the final
 * screen with the saved image URI as a string extra and then does the same cleanup.
 */
package app.listeners;

import android.content.Intent;

import com.miteno.croppic.ui.CreateGridPhotoActivity;
import com.miteno.croppic.ui.FinalActivity;

public final class ShowResultRunnable implements Runnable {
    public ShowResultRunnable(CreateGridPhotoActivity activity) {
        this.activity = activity;
    }

    public final CreateGridPhotoActivity activity;

    @Override
    public final void run() {
        if (CreateGridPhotoActivity.isAppInBackground(activity, activity)) {
            activity.progressDialog.dismiss();
            activity.binding.saveButton.setClickable(true);
        } else {
            Intent imageBroke = new Intent(activity, FinalActivity.class);
            imageBroke.putExtra("cropped_to_save", activity.savedImageUri.toString());
            activity.startActivity(imageBroke);
            activity.binding.saveButton.setClickable(true);
            activity.progressDialog.dismiss();
        }
    }
}
