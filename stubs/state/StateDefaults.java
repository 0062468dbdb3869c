// Stand-in for a type of the ads SDK's graph wiring.
package state;

public final class StateDefaults {
    public static final app.ads.Node PRIVACY_CONSENT = new app.ads.Node();
    public static final app.ads.Node STATE = new app.ads.Node();
}
