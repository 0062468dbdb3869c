// Stand-in for the ads SDK (not served by any registry): an ad listener.
package ads;

public abstract class AdCallback {
    /** A load failed. */
    public void onAdFailed(AdError error) {
    }
}
