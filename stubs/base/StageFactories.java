// Stand-in for a type of the ads SDK's graph wiring.
package base;

public final class StageFactories {
    public static final app.ads.Node mainThread = new app.ads.Node();
    public static final app.ads.Node renderer = new app.ads.Node();
}
