// Stand-in for the ads SDK (not served by any registry): native-ad options as sent with a request.
package adsinternal;

public final class NativeAdOptionsParcel extends adinternal.NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImages, int imageOrientation,
                                 boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
                                 boolean customMuteThisAd, int mediaAspectRatio, int swipeDirection,
                                 boolean swipeToClick) {
        super(version, returnUrlsForImages, imageOrientation, requestMultipleImages, adChoicesPlacement,
                videoOptions, customMuteThisAd, mediaAspectRatio, swipeDirection, swipeToClick);
    }
}
