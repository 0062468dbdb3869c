// Stand-in for the ads SDK (not served by any registry): the empty loader client's callback.
package adsclient;

public final class FallbackNativeAdBuilder extends f3.u2_2 {
}
