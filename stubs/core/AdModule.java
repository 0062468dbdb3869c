// Stand-in for a type of the ads SDK's graph wiring.
package core;

public final class AdModule {
    public static final app.ads.ValidatorFactory DEFAULT_VALIDATOR = new app.ads.ValidatorFactory();
}
