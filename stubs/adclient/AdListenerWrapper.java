// Stand-in for the ads SDK (not served by any registry): wraps an ad listener.
package adclient;

public class AdListenerWrapper {
    public final Object listener;

    public AdListenerWrapper(Object listener) {
        this.listener = listener;
    }
}
