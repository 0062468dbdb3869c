// Stand-in for the ads SDK (not served by any registry): hands loaded native ads to a listener.
package adsinternal;

public final class NativeAdLoadedWrapper extends adinternal.NativeAdListenerWrapper {
    public NativeAdLoadedWrapper(nativead.LoadedNativeAd.LoadListener listener) {
        super(listener);
    }
}
