// Stand-in for the ads SDK (not served by any registry): hands loaded native ads to a listener.
package adinternal;

public final class NativeAdListenerWrapper extends g4.dw {
    public NativeAdListenerWrapper(nativead.LoadedNativeAd.LoadListener listener) {
        super(listener::onAdLoaded);
    }

    public NativeAdListenerWrapper(ads.NativeAdItem.LoadListener listener) {
        super(listener::onAdLoaded);
    }
}
