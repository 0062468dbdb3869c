// Stand-in for a type of the ads SDK's graph wiring.
package collect;

public final class RuleDefaults {
    public static final app.ads.Node PRIMARY_RULE = new app.ads.Node();
}
