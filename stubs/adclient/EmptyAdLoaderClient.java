// Stand-in for the ads SDK (not served by any registry): the empty loader client used when
// building one fails; it has no listener, so nothing is delivered.
package adclient;

public class EmptyAdLoaderClient extends AdLoaderBuilderClient {
    public EmptyAdLoaderClient(EmptyAdLoaderStub stub) {
    }
}
