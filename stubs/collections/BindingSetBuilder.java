// Stand-in for a type of the ads SDK's graph wiring.
package collections;

public class BindingSetBuilder extends app.ads.Node {
    public BindingSetBuilder(Object... inputs) { super(inputs); }
    public final java.util.List<Object> entries = new java.util.ArrayList<>();
    public void add(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
    public void addAll(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
    public app.ads.BindingSet build() { return new app.ads.BindingSet(entries.toArray()); }
}
