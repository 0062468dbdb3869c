// Stand-in for a type of the ads SDK's graph wiring.
package gmsg;

public class GmsgHandlerFactory extends app.ads.Node {
    public GmsgHandlerFactory(Object... inputs) { super(inputs); }
}
