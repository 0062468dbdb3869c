// Stand-in for the ads SDK (not served by any registry): a banner size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    /** The adaptive banner size for a width in dp. */
    public static AdSize adaptiveBanner(Context context, int width) {
        // Only the width is kept; the SDK's adaptive sizes also carry a height.
        return new AdSize(width);
    }
}
