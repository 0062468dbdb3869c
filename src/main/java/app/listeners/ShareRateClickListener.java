/*
 * Click handler whose action picks one of three screens, with owner cast to match. Action 0 sends
 * FinalActivity's saved image, with subject and text, to one fixed mail package. Action 1 clears
 * MainActivity's cache, sets panorama crop mode and picks an image once permissions allow it. Any
 * other value saves a rated value, opens the store page and dismisses the rate dialog.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import base.BaseActivity;
import com.miteno.croppic.ui.FinalActivity;
import com.miteno.croppic.ui.MainActivity;
import com.miteno.croppic.ui.PanoramaGridMakerActivity;
import androidx.core.content.ContextCompat;
import state.AppState;

public final class ShareRateClickListener implements View.OnClickListener {
    public final int action;

    public final BaseActivity owner;

    public ShareRateClickListener(BaseActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // FinalActivity share via Gmail with attached media
                FinalActivity activity = (FinalActivity) owner;

                Intent share = new Intent();
                share.setAction("android.intent.action.SEND");
                // The image URI is the string extra passed in when FinalActivity was started, as
                // NoCropNavigateRunnable does with "cropped_to_save".
                Uri toSave = Uri.parse(activity.getIntent().getStringExtra("cropped_to_save"));
                share.setPackage("com.google.android.gm");
                share.putExtra("android.intent.extra.STREAM", toSave);
                share.putExtra("android.intent.extra.TEXT", "Croppy");
                share.putExtra("android.intent.extra.SUBJECT", "You may like this App. Download Croppy on Google Play");
                share.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.photosplitter");
                share.setType("image/jpeg");
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivity(share);
                break;

            case 1: // MainActivity: panorama crop, pick an image once permissions are granted
                MainActivity main = (MainActivity) owner;
                main.clearCacheDirectory();
                main.clearCacheFiles();
                main.cropMode = "panoramaCrop";
                // Same permission flow as the grid crop button: READ_MEDIA_IMAGES from API 33 with
                // request code 1, and below that the activity's write check and then its read
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(main, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                        main.pickImage();
                        break;
                    }
                    ActivityCompat.requestPermissions(main, AppState.mediaPermissions(), 1);
                    break;
                } else if (!main.checkWriteStoragePermission() || !main.checkReadStoragePermission()) {
                    break;
                } else {
                    main.pickImage();
                    break;
                }

            default: // PanoramaGridMakerActivity rate from dialog
                PanoramaGridMakerActivity grid = (PanoramaGridMakerActivity) owner;
                // The value saved under "rated" is the activity's defaultText, and the preferences
                // file is opened with mode 0, which is MODE_PRIVATE.
                String country = grid.defaultText;
                SharedPreferences.Editor editor = grid.getSharedPreferences("YeahRateGrid", 0).edit();
                editor.putString("rated", country);
                editor.apply();
                // The market scheme URI is tried first. If no app can handle it, the resulting
                // ActivityNotFoundException falls back to the web version of the same store page.
                try {
                    grid.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.photosplitter")));
                } catch (ActivityNotFoundException e) {
                    grid.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.photosplitter")));
                }
                grid.rateDialog.dismiss();
                break;
        }
    }
}
