// Stand-in for a type of the ads SDK's graph wiring.
package app.ads;

public class BindingSet extends Node {
    public BindingSet(Object... inputs) { super(inputs); }
    public static collections.BindingSetBuilder builder(Object... sizes) { return new collections.BindingSetBuilder(sizes); }
}
