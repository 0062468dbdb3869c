package actions;

import android.view.View;

import com.miteno.croppic.ui.MainActivity;

import handlers.NoCropClickListener;

/**
 * Picks a picture for the image-crop editor once the storage or media permission is granted.
 */
public final class ImageCropClickListener implements View.OnClickListener {
    public final MainActivity main;

    /**
     * The action argument is never read.
     */
    public ImageCropClickListener(MainActivity main, int action) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        // The "imagecrop" string is passed unchanged to NoCropClickListener.pick.
        NoCropClickListener.pick(main, "imagecrop");
    }
}
