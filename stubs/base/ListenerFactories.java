// Stand-in for a type of the ads SDK's graph wiring.
package base;

public final class ListenerFactories {
    public static final app.ads.Node defaultListener = new app.ads.Node();
}
