/*
 * Holds six view references: a root layout, a frame layout, two image buttons, a ViewPager and a
 * text view. The constructor copies each argument unchanged into its final field.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

/**
 * The views of one screen's layout, found once when the screen is created.
 */
public final class ActivityPanoramaGridMakerBinding {
    public final RelativeLayout rootView;
    public final FrameLayout adContainerView;
    public final AppCompatImageButton backToCrop;
    public final AppCompatImageButton finalSave;
    /**
     * A ViewPager shows one page at a time from its adapter. The binding never updates the text
     * view that sits alongside it.
     */
    public final ViewPager panoramaPager;
    public final TextView panoramaPagerText;

    public ActivityPanoramaGridMakerBinding(RelativeLayout rootView, FrameLayout adContainerView, AppCompatImageButton backToCrop, AppCompatImageButton finalSave, ViewPager panoramaPager, TextView panoramaPagerText) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.backToCrop = backToCrop;
        this.finalSave = finalSave;
        this.panoramaPager = panoramaPager;
        this.panoramaPagerText = panoramaPagerText;
    }
}
