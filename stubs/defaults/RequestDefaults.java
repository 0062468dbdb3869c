// Stand-in for a type of the ads SDK's graph wiring.
package defaults;

public final class RequestDefaults {
    public static final app.ads.Node parser = new app.ads.Node();
}
