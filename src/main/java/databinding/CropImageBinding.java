/*
 * Holds five view references: the root, a back image button, a crop view, a linear layout and a
 * next button, each stored as passed.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import com.miteno.croppic.gridMaker.CropImageView;

/**
 * The views of one screen's layout, found once when the screen is created.
 */
public final class CropImageBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageButton backButton;
    public final CropImageView cropImageView;
    /**
     * gridList is a plain LinearLayout. Any children inside it are added or looked up by callers,
     * not by this binding.
     */
    public final LinearLayout gridList;
    public final AppCompatButton nextButton;

    public CropImageBinding(RelativeLayout rootView, AppCompatImageButton backButton, CropImageView cropImageView, LinearLayout gridList, AppCompatButton nextButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cropImageView = cropImageView;
        this.gridList = gridList;
        this.nextButton = nextButton;
    }
}
