// Stand-in for a type of the ads SDK's graph wiring.
package androidx.appcompat.widget;

public final class n_2 {
    public static final app.ads.Node k = new app.ads.Node();
    public static final app.ads.Node n = new app.ads.Node();
}
