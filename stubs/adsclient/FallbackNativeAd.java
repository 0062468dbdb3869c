// Stand-in for the ads SDK (not served by any registry): the empty loader client used when
// building one fails.
package adsclient;

public final class FallbackNativeAd extends f3.t2_2 {
    public FallbackNativeAd(FallbackNativeAdBuilder stub) {
        super(stub);
    }
}
