// Stand-in for the ads SDK (not served by any registry): wraps an ad listener.
package adclient;

public final class AdListenerWrapper extends f3.j3_2 {
    public AdListenerWrapper(Object listener) {
        super(listener);
    }
}
