// Stand-in for a type of the ads SDK's graph wiring.
package defaults;

public final class RendererDefaults {
    public static final app.ads.Node renderer = new app.ads.Node();
}
