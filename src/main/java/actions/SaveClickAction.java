package actions;

import android.app.ProgressDialog;
import android.view.View;

import com.miteno.croppic.ui.PanoramaGridMakerActivity;

/**
 * Saves every strip of the panorama grid, numbered from the strip count down, once the storage
 * or media permission is granted; a missing one is requested and the save waits for the next
 * click.
 */
public final class SaveClickAction implements View.OnClickListener {
    public final PanoramaGridMakerActivity activity;

    public SaveClickAction(int action, PanoramaGridMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.canSaveToGallery()) {
            return;
        }
        activity.progressDialog = ProgressDialog.show(activity, "Please wait", "Images Saving");
        // fileIndex starts at the strip count, so three strips are saved as 3, 2, 1.
        activity.fileIndex = activity.gridCount;
        // Cleared first so an earlier save cannot leave duplicates; pieces run from 1 to gridCount
        // inclusive.
        activity.selectedPieces.clear();
        for (int piece = 1; piece <= activity.gridCount; piece++) {
            activity.selectedPieces.add(piece);
        }
        activity.new SavePiecesTask().execute(new Integer[]{activity.gridCount});
    }
}
