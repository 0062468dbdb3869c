// Stand-in for the ads SDK (not served by any registry): video options as sent with a request.
package adsclient;

public final class NativeAdOptionsWrapper {
    public NativeAdOptionsWrapper(ads.NativeAdOptions options) {
    }
}
