// Stand-in for a type of the ads SDK's graph wiring.
package switches;

public class ModeHandlerFactory extends app.ads.Node {
    public ModeHandlerFactory(Object... inputs) { super(inputs); }
}
