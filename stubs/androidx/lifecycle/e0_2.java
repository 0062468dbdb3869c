// Stand-in for a type of the ads SDK's graph wiring.
package androidx.lifecycle;

public final class e0_2 {
    public static final app.ads.Node L = new app.ads.Node();
    public static final app.ads.Node M = new app.ads.Node();
}
