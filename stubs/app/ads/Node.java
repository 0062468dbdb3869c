// Stand-in base of the ads SDK's graph types: each keeps its inputs and hands back a product from
// get(), made once.
package app.ads;

public class Node {
    public final Object[] inputs;
    private Object product;

    public Node(Object... inputs) {
        this.inputs = inputs;
    }

    public Object get() {
        if (product == null) {
            product = make();
        }
        return product;
    }

    /** The product; by default the inputs themselves. */
    public Object make() {
        return inputs;
    }
}
