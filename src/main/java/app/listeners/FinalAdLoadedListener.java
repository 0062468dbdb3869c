/*
 * Fills a native ad view for FinalActivity when an ad arrives, unless the activity's ad loader is
 * still loading, in which case the ad container is made invisible. Otherwise the ad held in
 * activity.adView is destroyed and replaced by the new one. A fresh layout is then inflated, and
 * each asset view is registered with the NativeAdView, then filled or hidden depending on whether
 * the ad has that asset. Finally the view is bound to the ad and swapped into the frame layout.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import adsinternal.NativeAdData;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.miteno.croppic.R;
import com.miteno.croppic.ui.FinalActivity;
import nativead.LoadedNativeAd;

public final class FinalAdLoadedListener implements LoadedNativeAd.LoadListener {
    public final FinalActivity activity;

    public FinalAdLoadedListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(NativeAdData nativeAd) {
        //handle respective admob ad views
        if (activity.adLoader.isLoading()) {
            // INVISIBLE hides the container but keeps its space in the layout.
            activity.binding.adLayout.setVisibility(View.INVISIBLE);
        } else {
            activity.binding.adLayout.setVisibility(View.VISIBLE);
            // On the first load the field is null and nothing is destroyed; after that the old ad
            // is released before the field is overwritten.
            if (activity.adView != null) {
                activity.adView.destroy();
            }
            activity.adView = nativeAd;
            // Inflated with a null parent, so it gets its layout params only when it is added to
            // frameLayout below.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_layout, null);

            MediaView mediaView = adView.findViewById(R.id.adMedia);
            adView.setMediaView(mediaView);

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
            adView.setBodyView(adView.findViewById(R.id.adBody));
            adView.setCallToActionView(adView.findViewById(R.id.adAction));
            // The asset views are registered before setNativeAd so the ad view can associate them
            // with the ad it is bound to.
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

            // A missing icon uses GONE, so its space collapses, while a missing body or action
            // uses INVISIBLE and keeps its space.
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
            activity.binding.frameLayout.removeAllViews();
            // Clearing the container first means it holds at most one ad view at a time.
            activity.binding.frameLayout.addView(adView);

        }
    }
}
