// Stand-in for the ads SDK (not served by any registry): the empty loader client's callback.
package adclient;

public final class EmptyAdLoaderStub extends f3.u2_2 {
}
