// Stand-in for the ads SDK (not served by any registry): a native ad that can be released.
package nativeads;

public abstract class NativeAdHandle extends m3.b_2 {
    public void destroy() {
        a();
    }
}
