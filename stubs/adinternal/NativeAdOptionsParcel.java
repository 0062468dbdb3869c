// Stand-in for the ads SDK (not served by any registry): native-ad options as sent with a request.
package adinternal;

public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImages, int imageOrientation,
                                 boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
                                 boolean customMuteThisAd, int mediaAspectRatio, int swipeDirection,
                                 boolean swipeToClick) {
    }
}
