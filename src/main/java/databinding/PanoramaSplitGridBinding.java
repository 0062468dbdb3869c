/*
 * Holds twenty-seven view references: thirteen text buttons, five image buttons, two relative
 * layouts including the root, a frame layout, a plain view, a crop view, two text views, a
 * horizontal scroll view and a linear layout. The constructor copies each argument into the final
 * field with the same name and never reassigns it afterwards.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.miteno.croppic.gridMaker.CropImageView;

/**
 * The views of one screen's layout, found once when the screen is created.
 */
public final class PanoramaSplitGridBinding {
    public final RelativeLayout rootView;
    public final FrameLayout adContainerView;
    public final AppCompatImageButton backToHome;
    public final View code;
    public final AppCompatImageButton crop;
    public final AppCompatImageButton cropButton;
    /**
     * This has the CropImageView type that CropBitmapTask reads when it crops, so the frame and
     * turns set here are what that task uses.
     */
    public final CropImageView cropLayer;
    public final AppCompatTextView cropTextView;
    public final HorizontalScrollView horizontalScrollViewPanoramaCrop;
    public final AppCompatButton left;
    public final RelativeLayout panoramaCropListLayout;
    /**
     * The ten split buttons are separate fields, not an array. The parameters follow the order
     * split1, split10, split2 through split9. Passing the buttons in numeric order (1, 2, …, 10)
     * would put button 2 in panoramaSplit10, button 3 in panoramaSplit2, and so on, shifting every
     * field after the first.
     */
    public final AppCompatButton panoramaSplit1;
    public final AppCompatButton panoramaSplit10;
    public final AppCompatButton panoramaSplit2;
    public final AppCompatButton panoramaSplit3;
    public final AppCompatButton panoramaSplit4;
    public final AppCompatButton panoramaSplit5;
    public final AppCompatButton panoramaSplit6;
    public final AppCompatButton panoramaSplit7;
    public final AppCompatButton panoramaSplit8;
    public final AppCompatButton panoramaSplit9;
    public final AppCompatButton right;
    public final AppCompatImageButton rotate;
    public final AppCompatImageButton rotateButton;
    public final LinearLayout rotateListLayout;
    public final AppCompatTextView rotateTextView;
    public final AppCompatButton saveCroppedImage;

    /**
     * All twenty-seven arguments are positional, and thirteen of them are AppCompatButtons. Two
     * swapped buttons compile without error, and a null is stored without any check.
     */
    public PanoramaSplitGridBinding(RelativeLayout rootView, FrameLayout adContainerView, AppCompatImageButton backToHome, View code, AppCompatImageButton crop, AppCompatImageButton cropButton, CropImageView cropLayer, AppCompatTextView cropTextView, HorizontalScrollView horizontalScrollViewPanoramaCrop, AppCompatButton left, RelativeLayout panoramaCropListLayout, AppCompatButton panoramaSplit1, AppCompatButton panoramaSplit10, AppCompatButton panoramaSplit2, AppCompatButton panoramaSplit3, AppCompatButton panoramaSplit4, AppCompatButton panoramaSplit5, AppCompatButton panoramaSplit6, AppCompatButton panoramaSplit7, AppCompatButton panoramaSplit8, AppCompatButton panoramaSplit9, AppCompatButton right, AppCompatImageButton rotate, AppCompatImageButton rotateButton, LinearLayout rotateListLayout, AppCompatTextView rotateTextView, AppCompatButton saveCroppedImage) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.backToHome = backToHome;
        this.code = code;
        this.crop = crop;
        this.cropButton = cropButton;
        this.cropLayer = cropLayer;
        this.cropTextView = cropTextView;
        this.horizontalScrollViewPanoramaCrop = horizontalScrollViewPanoramaCrop;
        this.left = left;
        this.panoramaCropListLayout = panoramaCropListLayout;
        this.panoramaSplit1 = panoramaSplit1;
        this.panoramaSplit10 = panoramaSplit10;
        this.panoramaSplit2 = panoramaSplit2;
        this.panoramaSplit3 = panoramaSplit3;
        this.panoramaSplit4 = panoramaSplit4;
        this.panoramaSplit5 = panoramaSplit5;
        this.panoramaSplit6 = panoramaSplit6;
        this.panoramaSplit7 = panoramaSplit7;
        this.panoramaSplit8 = panoramaSplit8;
        this.panoramaSplit9 = panoramaSplit9;
        this.right = right;
        this.rotate = rotate;
        this.rotateButton = rotateButton;
        this.rotateListLayout = rotateListLayout;
        this.rotateTextView = rotateTextView;
        this.saveCroppedImage = saveCroppedImage;
    }
}
