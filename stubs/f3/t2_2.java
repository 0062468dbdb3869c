// Stand-in for the ads SDK (not served by any registry): the empty loader client used when
// building one fails; it has no listener, so nothing is delivered.
package f3;

public class t2_2 extends f0_2 {
    public t2_2(u2_2 stub) {
    }
}
