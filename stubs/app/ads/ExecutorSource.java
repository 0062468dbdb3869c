// Stand-in for a type of the ads SDK's graph wiring.
package app.ads;

public class ExecutorSource extends Node {
    public ExecutorSource(Object... inputs) { super(inputs); }
}
