// Stand-in for the ads SDK (not served by any registry): wraps an ad listener.
package f3;

public class j3_2 {
    public final Object listener;

    public j3_2(Object listener) {
        this.listener = listener;
    }
}
