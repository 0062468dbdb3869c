// Stand-in for a type of the ads SDK's graph wiring.
package defaults;

public final class RendererBindings {
    public static final app.ads.Node RENDERER_SUPPLIER = new app.ads.Node();
}
