// Stand-in for the ads SDK (not served by any registry): a native ad that can be released.
package nativeads;

public abstract class NativeAdHandle {
    /** Releases the ad; the placeholder holds nothing to release. */
    public void destroy() {
    }
}
