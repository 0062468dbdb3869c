// Stand-in for the ads SDK (not served by any registry): a native ad's assets.
package adsinternal;

public abstract class NativeAdData extends adsimpl.NativeAdData {
}
