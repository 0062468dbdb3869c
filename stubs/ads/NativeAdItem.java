// Stand-in for the ads SDK (not served by any registry): a native ad item and its listener.
package ads;

public abstract class NativeAdItem extends nativead.LoadedNativeAd {
    public interface LoadListener {
        void onAdLoaded(adsimpl.NativeAdData nativeAd);
    }
}
