// Stand-in for the ads SDK (not served by any registry): the empty loader client used when
// building one fails.
package adsclient;

public final class FallbackNativeAd extends adclient.EmptyAdLoaderClient {
    public FallbackNativeAd(FallbackNativeAdBuilder stub) {
        super(stub);
    }
}
