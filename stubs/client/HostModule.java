// Stand-in for a type of the ads SDK's graph wiring.
package client;

public class HostModule extends app.ads.Node {
    public HostModule(Object... inputs) { super(inputs); }
}
