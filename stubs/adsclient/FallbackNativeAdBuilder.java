// Stand-in for the ads SDK (not served by any registry): the empty loader client's callback.
package adsclient;

public final class FallbackNativeAdBuilder extends adclient.EmptyAdLoaderStub {
}
