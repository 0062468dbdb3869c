// Stand-in for the ads SDK (not served by any registry): an ad listener.
package ads;

public abstract class AdListener {
    /** A load failed. */
    public void onLoadFailed(NativeAdError error) {
    }
}
