/*
 * One click listener serves three screens, chosen by the action code passed at construction. Code
 * 0 closes the exit dialog on the grid photo creation screen and reloads its native ad, and code 1
 * does the same for the grid maker's bottom sheet. Any other value opens a store page from the
 * main screen. Each branch casts the target, so it must be the activity type that its code
 * expects.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import base.BaseActivity;

import com.miteno.croppic.ui.CreateGridPhotoActivity;
import com.miteno.croppic.ui.GridMakerActivity;
import com.miteno.croppic.ui.MainActivity;

public final class DismissActionListener implements View.OnClickListener {
    public DismissActionListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    public final int action;
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CreateGridPhotoActivity activity = (CreateGridPhotoActivity) target;
                activity.previousDialog.dismiss();
                activity.exitDialogShown = false;
                activity.loadNativeAd();
                break;
            }
            case 1: {
                GridMakerActivity activity = (GridMakerActivity) target;
                activity.bottomSheetDialog.dismiss();
                activity.backPressShown = false;
                activity.loadNativeAd();
                break;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                try {
                    // The market URI opens the store app; if no activity handles it, the same page
                    // opens through the web URL instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.apps.first")));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.first")));
                }
            }
        }
    }
}
