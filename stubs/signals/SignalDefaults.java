// Stand-in for a type of the ads SDK's graph wiring.
package signals;

public final class SignalDefaults {
    public static final app.ads.Node SIGNALS = new app.ads.Node();
}
