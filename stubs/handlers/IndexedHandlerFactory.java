// Stand-in for a type of the ads SDK's graph wiring.
package handlers;

public class IndexedHandlerFactory extends app.ads.Node {
    public IndexedHandlerFactory(Object... inputs) { super(inputs); }
}
