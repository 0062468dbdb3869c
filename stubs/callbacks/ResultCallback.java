// Stand-in for a type of the ads SDK's graph wiring.
package callbacks;

public class ResultCallback extends app.ads.Node {
    public ResultCallback(Object... inputs) { super(inputs); }
}
