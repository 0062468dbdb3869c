// Stand-in for the ads SDK (not served by any registry): the native ad that every family's ads
// share, so one ad view takes them all.
package m3;

public abstract class b_2 {
    /** Releases the ad; the placeholder holds nothing to release. */
    public void a() {
    }

    /** Receives a loaded native ad. */
    public interface c_2 {
        void a(g4.cw ad);
    }
}
