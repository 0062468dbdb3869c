// Stand-in for a type of the ads SDK's graph wiring.
package flags;

public class FlagFactory extends app.ads.Node {
    public FlagFactory(Object... inputs) { super(inputs); }
}
