// Stand-in for the ads SDK (not served by any registry): native-ad options as sent with a request.
package g4;

public class dm {
    public dm(int version, boolean returnUrlsForImages, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeDirection, boolean swipeToClick) {
    }
}
