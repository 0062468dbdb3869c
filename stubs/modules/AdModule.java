// Stand-in for a type of the ads SDK's graph wiring.
package modules;

public class AdModule extends app.ads.Node {
    public AdModule(Object... inputs) { super(inputs); }
}
