/*
 * Holds seventeen view references for the home layout: twelve image buttons, one animation view, a
 * view flipper, a frame layout and two relative layouts, one of which is the root. The constructor
 * stores each argument in the final field with the same name, so the binding always points at the
 * same views.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageButton;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of one screen's layout, found once when the screen is created.
 */
public final class ActivityMainBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageButton adDiwali;
    public final LottieAnimationView adGift;
    /**
     * A ViewFlipper shows one child at a time and swaps between its children in the same place.
     */
    public final ViewFlipper adLayerChange;
    public final AppCompatImageButton compAdFive;
    public final AppCompatImageButton compAdFour;
    public final AppCompatImageButton compAdOne;
    public final AppCompatImageButton compAdTwo;
    public final FrameLayout frameLayout;
    /**
     * Unlike most entries here, gridMaker is a RelativeLayout rather than a button. Any click
     * handling for it has to be attached to the layout itself.
     */
    public final RelativeLayout gridMaker;
    public final AppCompatImageButton gridMakerPro;
    public final AppCompatImageButton imageCrop;
    public final AppCompatImageButton imageCropPro;
    public final AppCompatImageButton noCrop;
    public final AppCompatImageButton noCropPro;
    public final AppCompatImageButton panoramaCrop;
    public final AppCompatImageButton setting;

    /**
     * Twelve of the parameters are image buttons and are matched by position only. Two swapped
     * buttons still compile, and nulls are stored without any check.
     */
    public ActivityMainBinding(RelativeLayout rootView, AppCompatImageButton adDiwali, LottieAnimationView adGift, ViewFlipper adLayerChange, AppCompatImageButton compAdFive, AppCompatImageButton compAdFour, AppCompatImageButton compAdOne, AppCompatImageButton compAdTwo, FrameLayout frameLayout, RelativeLayout gridMaker, AppCompatImageButton gridMakerPro, AppCompatImageButton imageCrop, AppCompatImageButton imageCropPro, AppCompatImageButton noCrop, AppCompatImageButton noCropPro, AppCompatImageButton panoramaCrop, AppCompatImageButton setting) {
        this.rootView = rootView;
        this.adDiwali = adDiwali;
        this.adGift = adGift;
        this.adLayerChange = adLayerChange;
        this.compAdFive = compAdFive;
        this.compAdFour = compAdFour;
        this.compAdOne = compAdOne;
        this.compAdTwo = compAdTwo;
        this.frameLayout = frameLayout;
        this.gridMaker = gridMaker;
        this.gridMakerPro = gridMakerPro;
        this.imageCrop = imageCrop;
        this.imageCropPro = imageCropPro;
        this.noCrop = noCrop;
        this.noCropPro = noCropPro;
        this.panoramaCrop = panoramaCrop;
        this.setting = setting;
    }
}
