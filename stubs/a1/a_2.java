// Stand-in for the ads SDK (not served by any registry): callbacks of a full-screen ad.
package a1;

public abstract class a_2 {
    /** The ad was dismissed. */
    public void g() {
    }
}
