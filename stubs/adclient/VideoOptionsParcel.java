// Stand-in for the ads SDK (not served by any registry): video options as sent with a request.
package adclient;

public final class VideoOptionsParcel {
    public VideoOptionsParcel(ads.VideoSettings options) {
    }
}
