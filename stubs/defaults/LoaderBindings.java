// Stand-in for a type of the ads SDK's graph wiring.
package defaults;

public final class LoaderBindings {
    public static final app.ads.Node DEFAULT_LOADER = new app.ads.Node();
}
