// Stand-in for the ads SDK (not served by any registry): the empty loader client's callback.
package f3;

public class u2_2 {
}
