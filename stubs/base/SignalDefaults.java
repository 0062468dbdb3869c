// Stand-in for a type of the ads SDK's graph wiring.
package base;

public final class SignalDefaults {
    public static final app.ads.Node signals = new app.ads.Node();
}
