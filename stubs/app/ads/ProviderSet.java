// Stand-in for a type of the ads SDK's graph wiring.
package app.ads;

public class ProviderSet extends Node {
    public ProviderSet(Object... inputs) { super(inputs); }
    public static inject.ProviderSetBuilder builder(Object... sizes) { return new inject.ProviderSetBuilder(sizes); }
}
