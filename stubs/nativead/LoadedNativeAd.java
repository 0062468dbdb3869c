// Stand-in for the ads SDK (not served by any registry): a loaded native ad and its listener.
package nativead;

public abstract class LoadedNativeAd extends nativeads.NativeAdHandle {
    public interface LoadListener {
        void onAdLoaded(adsinternal.NativeAdData nativeAd);
    }
}
