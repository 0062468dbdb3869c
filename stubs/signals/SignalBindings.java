// Stand-in for a type of the ads SDK's graph wiring.
package signals;

public final class SignalBindings {
    public static final app.ads.Node SIGNALS_COLLECTOR = new app.ads.Node();
}
