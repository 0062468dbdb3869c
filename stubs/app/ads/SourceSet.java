// Stand-in for a type of the ads SDK's graph wiring.
package app.ads;

public class SourceSet extends Node {
    public SourceSet(Object... inputs) { super(inputs); }
    public static final int DEFAULT_SIZE = 0;
    public static inject.SourceSetBuilder builder(Object... sizes) { return new inject.SourceSetBuilder(sizes); }
}
