// Stand-in for a type of the ads SDK's graph wiring.
package common;

public final class CommonFactories {
    public static final app.ads.Node rendererState = new app.ads.Node();
    public static final app.ads.Node sessionState = new app.ads.Node();
}
