/*
 * Holds four view references: the root, a back image button, a crop view and a save button, each
 * stored as passed.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import com.miteno.croppic.gridMaker.CropImageView;

/**
 * The views of one screen's layout, found once when the screen is created.
 */
public final class CreateGridPhotoBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageButton backButton;
    /**
     * This is the same CropImageView type from which CropBitmapTask reads the frame, quarter turns
     * and output size.
     */
    public final CropImageView cropImageView;
    public final AppCompatButton saveButton;

    public CreateGridPhotoBinding(RelativeLayout rootView, AppCompatImageButton backButton, CropImageView cropImageView, AppCompatButton saveButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cropImageView = cropImageView;
        this.saveButton = saveButton;
    }
}
