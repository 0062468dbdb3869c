// Stand-in for a type of the ads SDK's graph wiring.
package common;

public final class CommonDefaults {
    public static final app.ads.Node timeProvider = new app.ads.Node();
}
