package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import adsinternal.NativeAdData;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.miteno.croppic.R;
import com.miteno.croppic.ui.PanoramaSplitGridPhotoEditor;
import nativead.LoadedNativeAd;

/**
 * Fills the panorama editor's preAdLayout with a loaded native ad.
 */
public final class PanoramaAdLoadedListener implements LoadedNativeAd.LoadListener {
    public final PanoramaSplitGridPhotoEditor activity;

    public PanoramaAdLoadedListener(PanoramaSplitGridPhotoEditor activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(NativeAdData nativeAd) {
        //handle respective admob ad views
        if (activity.adLoader.isLoading()) {
            // While more ads are still loading, the slot is collapsed with GONE, and this ad is
            // not shown or stored, so it is destroyed.
            activity.preAdLayout.setVisibility(View.GONE);
            nativeAd.destroy();
        } else {
            activity.preAdLayout.setVisibility(View.VISIBLE);
            // The previous ad is destroyed before the new one replaces it.
            if (activity.nativeAd != null) {
                activity.nativeAd.destroy();
            }
            activity.nativeAd = nativeAd;
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_previous_layout, null);

            MediaView mediaView = adView.findViewById(R.id.adMedia);
            adView.setMediaView(mediaView);

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
            adView.setBodyView(adView.findViewById(R.id.adBody));
            adView.setCallToActionView(adView.findViewById(R.id.adAction));
            adView.setIconView(adView.findViewById(R.id.adAppIcon));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            // Optional assets are hidden when absent.
            if (nativeAd.getBody() == null) {
                //hide body ressource with respected layout
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                //hide call to action with respected layout
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            // A missing icon uses GONE; a missing body or call to action uses INVISIBLE and keeps
            // its space.
            if (nativeAd.icon == null) {
                //hide icon resource with respected layout
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Bind the native ad to the view.
            adView.setNativeAd(nativeAd);

            // Replace the container content with the ad view.
            activity.preAdLayout.removeAllViews();
            activity.preAdLayout.addView(adView);

        }
    }
}
