// Stand-in for a type of the ads SDK's graph wiring.
package androidx.activity;

public class l_2 extends app.ads.Node {
    public l_2(Object... inputs) { super(inputs); }
}
