// Stand-in for a type of the ads SDK's graph wiring.
package requests;

public class RequestType extends app.ads.Node {
    public RequestType(Object... inputs) { super(inputs); }
}
