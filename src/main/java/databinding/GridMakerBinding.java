/*
 * Holds five view references: the root, a frame layout, two image buttons and a scroll view. The
 * constructor copies each one into its final field.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The views of one screen's layout, found once when the screen is created.
 */
public final class GridMakerBinding {
    public final RelativeLayout rootView;
    public final FrameLayout adContainerView;
    public final AppCompatImageButton backToCrop;
    public final AppCompatImageButton finalSave;
    /**
     * A ScrollView takes a single direct child, so content that scrolls must sit inside one
     * container.
     */
    public final ScrollView scrollView;

    public GridMakerBinding(RelativeLayout rootView, FrameLayout adContainerView, AppCompatImageButton backToCrop, AppCompatImageButton finalSave, ScrollView scrollView) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.backToCrop = backToCrop;
        this.finalSave = finalSave;
        this.scrollView = scrollView;
    }
}
