// Stand-in for a type of the ads SDK's graph wiring.
package callbacks;

public class ListenerSet extends app.ads.Node {
    public ListenerSet(Object... inputs) { super(inputs); }
}
