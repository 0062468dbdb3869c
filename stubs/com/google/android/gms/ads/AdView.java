// Stand-in for the ads SDK (not served by any registry): the banner, a plain view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored in this stub, unlike the SDK, which keeps the unit id for loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Loads a banner for the request. */
    public void loadAd(ads.AdRequest request) {
    }

    public void destroy() {
        removeAllViews();
    }
}
