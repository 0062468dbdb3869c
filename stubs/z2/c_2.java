// Stand-in for the ads SDK (not served by any registry): an ad listener.
package z2;

public abstract class c_2 {
    /** A load failed. */
    public void b(i_2 error) {
    }
}
