// Stand-in for a type of the ads SDK's graph wiring.
package core;

public final class ConsentDefaults {
    public static final app.ads.Node cacheSettings = new app.ads.Node();
    public static final app.ads.Node privacyConsent = new app.ads.Node();
}
