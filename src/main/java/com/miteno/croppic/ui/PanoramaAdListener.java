/*
 * Ad listener whose load-failure callback is empty, so a failed load triggers no action.
 */
package com.miteno.croppic.ui;

import ads.NativeAdError;
import ads.AdListener;

public final class PanoramaAdListener extends AdListener {
    @Override
    public final void onLoadFailed(NativeAdError error) {
    }
}
