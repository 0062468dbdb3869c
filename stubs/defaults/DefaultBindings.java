// Stand-in for a type of the ads SDK's graph wiring.
package defaults;

public final class DefaultBindings {
    public static final app.ads.Node FILE_CACHE = new app.ads.Node();
    public static final app.ads.Node THREAD_POOL = new app.ads.Node();
}
