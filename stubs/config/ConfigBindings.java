// Stand-in for a type of the ads SDK's graph wiring.
package config;

public final class ConfigBindings {
    public static final app.ads.ExecutorFactory UI_EXECUTOR = new app.ads.ExecutorFactory();
}
