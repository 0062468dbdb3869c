// Stand-in for a type of the ads SDK's graph wiring.
package app.ads;

public class ExecutorFactory extends Node {
    public ExecutorFactory(Object... inputs) { super(inputs); }
}
