// Stand-in for the ads SDK (not served by any registry): hands loaded native ads to a listener.
package g4;

public class dw {
    public final m3.b_2.c_2 listener;

    public dw(m3.b_2.c_2 listener) {
        this.listener = listener;
    }
}
