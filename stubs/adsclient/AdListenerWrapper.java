// Stand-in for the ads SDK (not served by any registry): wraps an ad listener.
package adsclient;

public final class AdListenerWrapper extends adclient.AdListenerWrapper {
    public AdListenerWrapper(Object listener) {
        super(listener);
    }
}
