/*
 * Handles a native ad loaded for the crop screen. While the loader is still busy the ad is
 * discarded. Otherwise it becomes the screen's current ad: a freshly inflated ad layout is filled
 * with its headline, body, call to action and icon, and that layout is placed in the crop screen's
 * ad container. The crop screen keeps the shown ad in its releasable field, so the next loaded ad
 * can destroy it.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ads.NativeAdItem;

import adsimpl.NativeAdData;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.miteno.croppic.R;
import com.miteno.croppic.ui.CropImage;

public final class PreviousNativeAdListener implements NativeAdItem.LoadListener {
    public PreviousNativeAdListener(CropImage cropImage) {
        this.cropImage = cropImage;
    }

    public final CropImage cropImage;

    @Override
    public final void onAdLoaded(NativeAdData nativeAd) {
        // While the loader is still fetching further ads the container stays hidden and this ad is
        // neither shown nor kept, so it is destroyed.
        if (cropImage.adLoader.isLoading()) {
            cropImage.preAdContainer.setVisibility(View.GONE);
            nativeAd.destroy();
        } else {
            cropImage.preAdContainer.setVisibility(View.VISIBLE);
            {
                // The previous ad is destroyed before it is replaced, so only the latest shown ad
                // stays alive.
                NativeAdItem releasable = cropImage.releasable;
                if (releasable != null)
                    releasable.destroy();
            }
            cropImage.releasable = nativeAd;
            NativeAdView adView = (NativeAdView) cropImage.getLayoutInflater()
                    .inflate(R.layout.ad_native_previous_layout, null);
            // Each asset view is registered with the ad view here; setNativeAd at the end ties the
            // ad to these views.
            adView.setMediaView(adView.findViewById(R.id.adMedia));
            adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
            adView.setBodyView(adView.findViewById(R.id.adBody));
            adView.setCallToActionView(adView.findViewById(R.id.adAction));
            adView.setIconView(adView.findViewById(R.id.adAppIcon));
            ((TextView) adView.getHeadlineView())
                    .setText(nativeAd.getHeadline());
            // A missing body or call to action keeps its slot through INVISIBLE, while a missing
            // icon uses GONE and gives up its space.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView())
                        .setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView())
                        .setText(nativeAd.getCallToAction());
            }
            if (nativeAd.icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView())
                        .setImageDrawable(nativeAd.icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
            // Clearing the container first leaves it holding just this one ad view.
            cropImage.preAdContainer.removeAllViews();
            cropImage.preAdContainer.addView(adView);
        }
    }
}
