// Stand-in for a type of the ads SDK's graph wiring.
package inject;

public class SourceSetBuilder extends app.ads.Node {
    public SourceSetBuilder(Object... inputs) { super(inputs); }
    public final java.util.List<Object> entries = new java.util.ArrayList<>();
    public void add(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
    public void addAll(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
    public app.ads.SourceSet build() { return new app.ads.SourceSet(entries.toArray()); }
}
