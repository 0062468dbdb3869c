// Stand-in for the ads SDK (not served by any registry): a native ad's assets.
package adsimpl;

import android.graphics.drawable.Drawable;

public abstract class NativeAdData extends ads.NativeAdItem {
    /** The ad's icon; null when the ad has none. */
    public Icon icon;

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public static final class Icon {
        public Drawable drawable;
    }
}
