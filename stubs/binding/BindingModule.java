// Stand-in for a type of the ads SDK's graph wiring.
package binding;

public class BindingModule extends app.ads.Node {
    public BindingModule(Object... inputs) { super(inputs); }
}
