// Stand-in for a type of the ads SDK's graph wiring.
package shared;

public class CookieSyncFactory extends app.ads.Node {
    public CookieSyncFactory(Object... inputs) { super(inputs); }
}
