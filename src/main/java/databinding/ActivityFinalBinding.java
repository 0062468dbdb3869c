/*
 * Holds twelve view references: two relative layouts, one of them the root; three image buttons;
 * five floating action buttons; a frame layout; and a plain view. The constructor copies each
 * argument into the final field with the same name, so the set of views cannot change after
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The views of one screen's layout, found once when the screen is created.
 */
public final class ActivityFinalBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout adLayout;
    public final AppCompatImageButton backActivity;
    public final FloatingActionButton email;
    public final FloatingActionButton facebook;
    public final FrameLayout frameLayout;
    public final FloatingActionButton insta;
    public final View line;
    public final AppCompatImageButton mostPopularApps;
    public final FloatingActionButton otherShare;
    public final AppCompatImageButton returnBack;
    public final FloatingActionButton whatsapp;

    /**
     * Arguments match fields by position and nothing is checked, so a null argument leaves its
     * field null. Several parameters share a type, so swapping two of them still compiles.
     */
    public ActivityFinalBinding(RelativeLayout rootView, RelativeLayout adLayout, AppCompatImageButton backActivity, FloatingActionButton email, FloatingActionButton facebook, FrameLayout frameLayout, FloatingActionButton insta, View line, AppCompatImageButton mostPopularApps, FloatingActionButton otherShare, AppCompatImageButton returnBack, FloatingActionButton whatsapp) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.backActivity = backActivity;
        this.email = email;
        this.facebook = facebook;
        this.frameLayout = frameLayout;
        this.insta = insta;
        this.line = line;
        this.mostPopularApps = mostPopularApps;
        this.otherShare = otherShare;
        this.returnBack = returnBack;
        this.whatsapp = whatsapp;
    }
}
