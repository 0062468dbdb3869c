// Stand-in for a type of the ads SDK's graph wiring.
package requests;

public class AdRequestInfo extends app.ads.Node {
    public AdRequestInfo(Object... inputs) { super(inputs); }
}
