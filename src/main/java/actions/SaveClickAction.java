package actions;

import android.app.ProgressDialog;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miteno.croppic.ui.PanoramaGridMakerActivity;

import state.AppState;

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
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != 0) {
                ActivityCompat.requestPermissions(activity, AppState.mediaPermissions(), 1);
                return;
            }
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 233);
            return;
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 234);
            return;
        }
        activity.progressDialog = ProgressDialog.show(activity, "Please wait", "Images Saving");
        activity.fileIndex = activity.gridCount;
        activity.selectedPieces.clear();
        for (int piece = 1; piece <= activity.gridCount; piece++) {
            activity.selectedPieces.add(piece);
        }
        activity.new SavePiecesTask().execute(new Integer[]{activity.gridCount});
    }
}
