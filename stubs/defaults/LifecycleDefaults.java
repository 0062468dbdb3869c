// Stand-in for a type of the ads SDK's graph wiring.
package defaults;

public final class LifecycleDefaults {
    public static final app.ads.Node listener = new app.ads.Node();
}
