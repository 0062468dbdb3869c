// Stand-in for a type of the ads SDK's graph wiring.
package internal;

public class IndexedValueFactory extends app.ads.Node {
    public IndexedValueFactory(Object... inputs) { super(inputs); }
}
