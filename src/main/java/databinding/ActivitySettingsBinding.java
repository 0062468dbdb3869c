/*
 * Holds nine view references: a root layout, an AdView, six image buttons and one text view. The
 * constructor stores each argument unchanged in the final field with the same name.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * The views of one screen's layout, found once when the screen is created.
 */
public final class ActivitySettingsBinding {
    public final RelativeLayout rootView;
    public final AdView adViewSetting;
    public final ImageButton backToHome;
    public final ImageButton inviteFriends;
    public final ImageButton moreApps;
    public final ImageButton privacyPolicy;
    public final ImageButton rateUs;
    public final TextView saveText;
    public final ImageButton updateApp;

    /**
     * The six ImageButton parameters share one type and are matched only by position. Nothing is
     * null-checked.
     */
    public ActivitySettingsBinding(RelativeLayout rootView, AdView adViewSetting, ImageButton backToHome, ImageButton inviteFriends, ImageButton moreApps, ImageButton privacyPolicy, ImageButton rateUs, TextView saveText, ImageButton updateApp) {
        this.rootView = rootView;
        this.adViewSetting = adViewSetting;
        this.backToHome = backToHome;
        this.inviteFriends = inviteFriends;
        this.moreApps = moreApps;
        this.privacyPolicy = privacyPolicy;
        this.rateUs = rateUs;
        this.saveText = saveText;
        this.updateApp = updateApp;
    }
}
