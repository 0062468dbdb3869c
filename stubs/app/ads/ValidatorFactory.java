// Stand-in for a type of the ads SDK's graph wiring.
package app.ads;

public class ValidatorFactory extends Node {
    public ValidatorFactory(Object... inputs) { super(inputs); }
}
