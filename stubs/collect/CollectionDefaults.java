// Stand-in for a type of the ads SDK's graph wiring.
package collect;

public final class CollectionDefaults {
    public static final app.ads.Node CLOCK = new app.ads.Node();
    public static final app.ads.Node SESSION_ID = new app.ads.Node();
    public static java.util.List presizedList(int size) { return new java.util.ArrayList(size); }
}
