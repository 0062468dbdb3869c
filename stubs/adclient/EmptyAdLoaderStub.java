// Stand-in for the ads SDK (not served by any registry): the empty loader client's callback.
package adclient;

public class EmptyAdLoaderStub {
}
