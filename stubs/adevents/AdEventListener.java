// Stand-in for the ads SDK (not served by any registry): an ad listener.
package adevents;

public abstract class AdEventListener {
    /** A load failed. */
    public void onAdFailedToLoad(AdLoadError error) {
    }
}
