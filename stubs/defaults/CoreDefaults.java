// Stand-in for a type of the ads SDK's graph wiring.
package defaults;

public final class CoreDefaults {
    public static final app.ads.Node counter = new app.ads.Node();
    public static final app.ads.Node stateHolder = new app.ads.Node();
    public static java.util.List presizedList(int size) { return new java.util.ArrayList(size); }
}
