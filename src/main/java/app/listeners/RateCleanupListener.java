/*
 * One click handler serves three screens, chosen by the action code. Code 0 closes the crop
 * screen's exit sheet, deletes its cache folder and finishes the activity. Code 1 saves the rating
 * marker in preferences on the grid maker screen, opens the app's store page and closes the rate
 * dialog. Any other value opens another store page from the main screen. The target is cast in
 * each branch, so it must be the activity that its code expects.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import base.BaseActivity;

import com.miteno.croppic.ui.CropImage;
import com.miteno.croppic.ui.GridMakerActivity;
import com.miteno.croppic.ui.MainActivity;

import java.io.File;

public final class RateCleanupListener implements View.OnClickListener {
    public RateCleanupListener(BaseActivity target, int action) {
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
                File newDir;
                // This is the same folder the crop callback writes cache_grid.jpg into, chosen by
                // the same API level test.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
                    newDir = new File(Environment.getExternalStorageDirectory() + "/Croppy/.cache");
                else
                    newDir = new File(activity.getExternalFilesDir(null).getAbsolutePath() + "/Croppy");
                if (newDir.isDirectory()) {
                    String[] children = newDir.list();
                    try {
                        // Only a non-empty folder is cleared and removed; a null list throws into
                        // the catch, which skips cleanup.
                        if (children.length != 0) {
                            for (String s : children)
                                new File(newDir, s).delete();
                            newDir.delete();
                        }
                    } catch (Exception e) {}
                }
                activity.finish();
                break;
            }
            case 1: {
                GridMakerActivity activity = (GridMakerActivity) target;
                // Mode 0 is MODE_PRIVATE. apply updates the in-memory value at once and writes to
                // disk in the background, so the marker is kept even though the store page opens
                // right away.
                SharedPreferences.Editor editor = activity.getSharedPreferences("YeahRateGrid", 0).edit();
                editor.putString("rated", activity.ratedValue);
                editor.apply();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.apps.main")));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.main")));
                }
                activity.rateDialog.dismiss();
                break;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.apps.second")));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.second")));
                }
            }
        }
    }
}
