// Stand-in for the ads SDK (not served by any registry): hands loaded native ads to a listener.
package adinternal;

import nativead.LoadedNativeAd;

public class NativeAdListenerWrapper {
    public final LoadedNativeAd.LoadListener listener;

    public NativeAdListenerWrapper(LoadedNativeAd.LoadListener listener) {
        this.listener = listener;
    }

    public NativeAdListenerWrapper(ads.NativeAdItem.LoadListener listener) {
        this((adsinternal.NativeAdData ad) -> listener.onAdLoaded(ad));
    }
}
