// Stand-in for a type of the ads SDK's graph wiring.
package collect;

public class SetSourceBuilder extends app.ads.Node {
    public SetSourceBuilder(Object... inputs) { super(inputs); }
    public final java.util.List<Object> entries = new java.util.ArrayList<>();
    public void add(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
    public void addAll(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
    public app.ads.SetSource build() { return new app.ads.SetSource(entries.toArray()); }
}
