/*
 * Receives each loaded native ad and shows it in the given container. It inflates the ad layout,
 * registers the headline, body and call-to-action views, fills them with the ad's text, and swaps
 * the result into the container. It keeps the ad it last showed so that the next load can destroy
 * it first.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import adsinternal.NativeAdData;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.miteno.croppic.R;

import nativead.LoadedNativeAd;

/**
 * Shows a loaded native ad in an exit sheet's ad slot, releasing the one shown before.
 */
public final class SheetAdLoadedListener implements LoadedNativeAd.LoadListener {
    public final FrameLayout container;
    /**
     * The ad currently in the container; null until the first load.
     */
    public NativeAdData shown;

    public SheetAdLoadedListener(FrameLayout container) {
        this.container = container;
    }

    @Override
    public final void onAdLoaded(NativeAdData nativeAd) {
        if (shown != null) {
            shown.destroy();
        }
        shown = nativeAd;
        NativeAdView adView = (NativeAdView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.ad_native_layout, null);
        adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
        adView.setBodyView(adView.findViewById(R.id.adBody));
        adView.setCallToActionView(adView.findViewById(R.id.adAction));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
        // Clearing before adding leaves only the newest ad view in the slot, so repeated loads
        // never stack views.
        container.removeAllViews();
        container.addView(adView);
    }
}
