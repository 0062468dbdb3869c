// Stand-in for a type of the ads SDK's graph wiring.
package app.ads;

public class SetSource extends Node {
    public SetSource(Object... inputs) { super(inputs); }
    public static final int marker = 0;
    public static collect.SetSourceBuilder builder(Object... sizes) { return new collect.SetSourceBuilder(sizes); }
}
