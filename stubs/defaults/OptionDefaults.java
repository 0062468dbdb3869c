// Stand-in for a type of the ads SDK's graph wiring.
package defaults;

public final class OptionDefaults {
    public static final app.ads.Node EMPTY_OPTIONS = new app.ads.Node();
}
