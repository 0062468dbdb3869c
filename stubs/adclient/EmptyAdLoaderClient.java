// Stand-in for the ads SDK (not served by any registry): the empty loader client used when
// building one fails.
package adclient;

public final class EmptyAdLoaderClient extends f3.t2_2 {
    public EmptyAdLoaderClient(EmptyAdLoaderStub stub) {
        super(stub);
    }
}
