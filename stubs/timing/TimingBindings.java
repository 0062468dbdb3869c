// Stand-in for a type of the ads SDK's graph wiring.
package timing;

public final class TimingBindings {
    public static final app.ads.Node PRIVACY_API_CONSENT = new app.ads.Node();
    public static final app.ads.Node TIMER = new app.ads.Node();
}
