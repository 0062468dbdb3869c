package handlers;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miteno.croppic.ui.MainActivity;

import state.AppState;

/**
 * Picks a picture for the no-crop editor once the storage or media permission is granted.
 */
public final class NoCropClickListener implements View.OnClickListener {
    public final MainActivity main;

    public NoCropClickListener(int action, MainActivity main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        pick(main, "nocrop");
    }

    /** Clears the cache, then picks a picture for the given mode once reading it is allowed. */
    public static void pick(MainActivity main, String mode) {
        main.clearCacheDirectory();
        main.clearCacheFiles();
        // Set before the permission check, so the mode holds whether the picture is picked now or
        // after a request.
        main.cropMode = mode;
        // From API 33 the media permission is the one checked, not the storage ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(main, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                main.pickImage();
            } else {
                // Request code 1. Nothing is picked on this path.
                ActivityCompat.requestPermissions(main, AppState.mediaPermissions(), 1);
            }
        } else if (main.checkWriteStoragePermission() && main.checkReadStoragePermission()) {
            main.pickImage();
        }
    }
}
