// Stand-in for the ads SDK (not served by any registry): video options as sent with a request.
package adsclient;

public final class NativeAdOptionsWrapper extends f3.h3_2 {
    public NativeAdOptionsWrapper(ads.NativeAdOptions options) {
        super(options);
    }
}
