// Stand-in for a type of the ads SDK's graph wiring.
package base;

public final class EventFactories {
    public static final app.ads.Node events = new app.ads.Node();
    public static final app.ads.Node flags = new app.ads.Node();
}
