// Stand-in for a type of the ads SDK's graph wiring.
package app.ads;

public class BackgroundExecutorSource extends Node {
    public BackgroundExecutorSource(Object... inputs) { super(inputs); }
}
