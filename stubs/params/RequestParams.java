// Stand-in for a type of the ads SDK's graph wiring.
package params;

public class RequestParams extends app.ads.Node {
    public RequestParams(Object... inputs) { super(inputs); }
}
