/*
 * One click handler serves four screens, chosen by the action code. Code 0 closes the crop
 * screen's bottom sheet and reloads its native ad, code 1 closes the grid maker's rate dialog, and
 * code 2 opens a store page from the main screen. Any other value closes the panorama editor's
 * sheet, empties its cache folder and finishes the activity. Each branch casts the target, so the
 * code and the activity type must agree.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import base.BaseActivity;

import com.miteno.croppic.ui.CropImage;
import com.miteno.croppic.ui.GridMakerActivity;
import com.miteno.croppic.ui.MainActivity;
import com.miteno.croppic.ui.PanoramaSplitGridPhotoEditor;

import java.io.File;

public final class PanelActionListener implements View.OnClickListener {
    public PanelActionListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    public final int action;
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CropImage activity = (CropImage) target;
                activity.bottomSheetDialog.dismiss();
                activity.exitPromptShown = false;
                activity.loadNativeAd();
                break;
            }
            case 1: {
                GridMakerActivity activity = (GridMakerActivity) target;
                activity.rateDialog.dismiss();
                break;
            }
            case 2: {
                MainActivity activity = (MainActivity) target;
                try {
                    // Falls back to the web address when no app can handle the market URI.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.apps.third")));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.third")));
                }
                break;
            }
            default: {
                PanoramaSplitGridPhotoEditor activity = (PanoramaSplitGridPhotoEditor) target;
                activity.bottomSheetDialog.dismiss();
                activity.previousDialogShown = false;
                File newDir;
                // The folder is chosen by the same API level test as in the crop callback, so the
                // files written there are the ones removed here.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
                    newDir = new File(Environment.getExternalStorageDirectory() + "/Croppy/.cache");
                else
                    newDir = new File(activity.getExternalFilesDir(null).getAbsolutePath() + "/Croppy");
                if (newDir.isDirectory()) {
                    String[] children = newDir.list();
                    // If list() returns null, the exception from reading its length is caught and
                    // cleanup is skipped.
                    try {
                        // An empty folder is left in place; only a non-empty one is cleared and
                        // then removed. Only direct children are deleted, so a subfolder inside
                        // would keep the folder itself from being removed.
                        if (children.length != 0) {
                            for (String s : children)
                                new File(newDir, s).delete();
                            newDir.delete();
                        }
                    } catch (Exception e) {}
                }
                // The activity finishes whether or not cleanup succeeded.
                activity.finish();
            }
        }
    }
}
