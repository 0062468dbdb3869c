// Stand-in for a type of the ads SDK's graph wiring.
package defaults;

public final class DefaultFactories {
    public static final app.ads.Node preferences = new app.ads.Node();
    public static final app.ads.Node privacyConsent = new app.ads.Node();
}
