/*
 * Listener for native ad loads whose failure callback ignores the error and does nothing.
 */
package com.miteno.croppic.ui;

import ads.AdListener;
import ads.NativeAdError;

public final class AdLoadListener extends AdListener {
    @Override
    public final void onLoadFailed(NativeAdError error) {
    }
}
