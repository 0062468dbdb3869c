/*
 * One click handler serves three screens, chosen by the action code. Code 0 stores the rating
 * marker for the final screen, opens the store page and dismisses the rate dialog. Code 1 checks
 * that the grid maker holds media or storage permissions. If one is missing it requests it and
 * returns; otherwise it shows a progress dialog and, half a second later, runs
 * SaveAllTilesRunnable with code 3. Any other value selects the 10:1 panorama crop ratio on the
 * panorama editor, highlights its button and scrolls it to the middle of the ratio strip.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import base.BaseActivity;

import com.miteno.croppic.R;
import com.miteno.croppic.gridMaker.CropImageView;
import com.miteno.croppic.ui.FinalActivity;
import com.miteno.croppic.ui.GridMakerActivity;
import com.miteno.croppic.ui.PanoramaSplitGridPhotoEditor;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import state.AppState;

import tinting.TintUtils;

public final class RateSaveListener implements View.OnClickListener {
    public RateSaveListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    public final int action;
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FinalActivity activity = (FinalActivity) target;
                // This uses the preference file YeahRate, while the grid maker uses YeahRateGrid,
                // so the two rate prompts are tracked separately.
                SharedPreferences.Editor editor = activity.getSharedPreferences("YeahRate", 0).edit();
                editor.putString("rated", activity.ratedMarker);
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
            case 1: {
                GridMakerActivity activity = (GridMakerActivity) target;
                int sdkVersion = Build.VERSION.SDK_INT;
                // From Android 13 only READ_MEDIA_IMAGES is checked; if it is missing, the
                // permissions from AppState.mediaPermissions are requested with code 1 and this
                // click ends without saving.
                if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    int whichPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES");
                    if (whichPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, AppState.mediaPermissions(), 1);
                        return;
                    }
                } else {
                    // Below Android 13 the write and then the read storage permissions are checked
                    // in turn. A missing one is requested (codes 233 and 234) and the click ends,
                    // so one tap makes at most one request. Before Android 6 both count as
                    // granted, since runtime permissions do not exist there.
                    boolean writeExtKeep = false;
                    if (sdkVersion >= Build.VERSION_CODES.M) {
                        int variantOne = activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                        if (variantOne != PackageManager.PERMISSION_GRANTED) {
                            int requestCodeOne = 233;
                            String[] permissionsVar = new String[1];
                            permissionsVar[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
                            activity.requestPermissions(permissionsVar, requestCodeOne);
                            writeExtKeep = false;
                        } else
                            writeExtKeep = true;
                    } else
                        writeExtKeep = true;
                    if (!writeExtKeep)
                        return;
                    // The flag is reused for the read check, so it is reset before that check.
                    writeExtKeep = false;
                    if (sdkVersion >= Build.VERSION_CODES.M) {
                        int result = activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            int cv = 234;
                            String[] permissions = new String[1];
                            permissions[0] = "android.permission.READ_EXTERNAL_STORAGE";
                            activity.requestPermissions(permissions, cv);
                        } else
                            writeExtKeep = true;
                    } else
                        writeExtKeep = true;
                    if (!writeExtKeep)
                        return;
                }
                activity.progressDialog = ProgressDialog.show(activity, "Please wait", "Images Saving");
                Handler handler = new Handler();
                // The task runs 500 ms later on the thread that created the handler, after the
                // progress dialog is already showing.
                Runnable runnable = new SaveAllTilesRunnable(3, activity);
                handler.postDelayed(runnable, 500);
                break;
            }
            default: {
                PanoramaSplitGridPhotoEditor activity = (PanoramaSplitGridPhotoEditor) target;
                // Resets the backgrounds and colours of the ratio buttons, then marks the 10:1
                // button as selected.
                activity.resetRatioBackgrounds();
                activity.resetCropButtonColors();
                activity.binding.panoramaSplit10.setBackgroundResource(R.drawable.rounded_selected);
                TintUtils.tint(activity, R.color.white, activity.binding.panoramaSplit10);
                activity.selectedCropKey = "panorama_grid_crop_10X1";
                activity.binding.cropLayer.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_10_1);
                // Scroll so that the selected ratio button ends up centred on screen.
                int remScrollX = (activity.screenWidth / 2) - (activity.binding.panoramaSplit10.getWidth() / 2);
                // For example, with screenWidth 1080 and a 200 px button, remScrollX is 440; a
                // button at left 1500 scrolls to x 1060, which puts its centre at 540.
                int xPointer = activity.binding.panoramaSplit10.getLeft() - remScrollX;
                activity.binding.horizontalScrollViewPanoramaCrop.smoothScrollTo(xPointer, activity.binding.panoramaSplit10.getTop());
            }
        }
    }
}
