// Stand-in for the ads SDK (not served by any registry): callbacks of a full-screen ad.
package callbacks;

public abstract class ContentCallback {
    /** The ad was dismissed. */
    public void onDismissed() {
    }
}
