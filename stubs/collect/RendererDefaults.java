// Stand-in for a type of the ads SDK's graph wiring.
package collect;

public final class RendererDefaults {
    public static final app.ads.Node RENDERER = new app.ads.Node();
}
