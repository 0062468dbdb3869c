// Stand-in for the ads SDK (not served by any registry): callbacks of a full-screen ad.
package adcallbacks;

public abstract class FullScreenCallback extends callbacks.ContentCallback {
}
