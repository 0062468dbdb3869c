// Stand-in for the ads SDK (not served by any registry): the banner, a plain view that takes its
// ad unit, size and request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public String adUnitId;
    public z2.f_2 adSize;
    public z2.e_2 request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(z2.f_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads a banner for the request. */
    public void b(z2.e_2 request) {
        this.request = request;
    }

    public void destroy() {
        removeAllViews();
    }
}
