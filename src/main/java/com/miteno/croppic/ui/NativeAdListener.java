/*
 * Ad listener that ignores native ad load failures, doing nothing with the error.
 */
package com.miteno.croppic.ui;

import ads.AdListener;
import ads.NativeAdError;

public final class NativeAdListener extends AdListener {
    @Override
    public final void onLoadFailed(NativeAdError error) {
    }

}
