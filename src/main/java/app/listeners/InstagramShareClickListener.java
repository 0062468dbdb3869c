/*
 * Click handler whose action selects one of three screens' behaviours, with owner cast to match.
 * Action 0 sends the cropped image named in FinalActivity's intent extra to one specific sharing
 * package. Action 1 clears MainActivity's cache, sets grid crop mode with a 1 by 1 grid in
 * AppState, and picks an image once media permissions allow it. Any other value shows the panorama
 * grid maker's exit dialog and sets its flag.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import base.BaseActivity;
import com.miteno.croppic.ui.FinalActivity;
import com.miteno.croppic.ui.MainActivity;
import com.miteno.croppic.ui.PanoramaGridMakerActivity;
import androidx.core.content.ContextCompat;
import state.AppState;

public final class InstagramShareClickListener implements View.OnClickListener {
    public final int action;

    public final BaseActivity owner;

    public InstagramShareClickListener(BaseActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // FinalActivity share via Instagram
                FinalActivity activity = (FinalActivity) owner;
                // A launch intent for the package shows that the app is installed. If none is
                // found, the same share is still attempted, and a failed startActivity shows a
                // toast instead of propagating the exception.
                if (activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                    Intent share = new Intent();
                    share.setAction("android.intent.action.SEND");
                    Uri toSave = Uri.parse(activity.getIntent().getStringExtra("cropped_to_save"));
                    share.setPackage("com.instagram.android");
                    share.putExtra("android.intent.extra.STREAM", toSave);
                    share.setType("image/jpeg");
                    // setFlags replaces any earlier flags and addFlags then adds the write grant,
                    // so the receiving app gets both read and write grants on the URI.
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.startActivity(share);
                } else {
                    try {
                        Intent share = new Intent();
                        share.setAction("android.intent.action.SEND");
                        Uri toSave = Uri.parse(activity.getIntent().getStringExtra("cropped_to_save"));
                        share.setPackage("com.instagram.android");
                        share.putExtra("android.intent.extra.STREAM", toSave);
                        share.setType("image/jpeg");
                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        activity.startActivity(share);
                    } catch (Exception e) {
                        Toast.makeText(activity, "Instagram Not Installed..Please Try Again Later", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 1: // MainActivity pick an image for grid crop
                MainActivity main = (MainActivity) owner;
                main.clearCacheFiles();
                main.clearCacheDirectory();
                main.cropMode = "gridcrop";
                // Grid crop starts from a 1 row by 1 column grid, which is held in static fields
                // on AppState.
                AppState.gridRows = 1;
                AppState.gridColumns = 1;
                // From API 33 image access needs READ_MEDIA_IMAGES. Without it, the permission is
                // requested with request code 1 and no image is picked on this click.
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

            default: // PanoramaGridMakerActivity show exit dialog
                PanoramaGridMakerActivity grid = (PanoramaGridMakerActivity) owner;
                grid.previousDialog.show();
                grid.exitPromptShown = true;
                break;
        }
    }
}
