// Stand-in for a type of the ads SDK's graph wiring.
package common;

public final class IdBindings {
    public static final app.ads.Node ID_GENERATOR = new app.ads.Node();
}
