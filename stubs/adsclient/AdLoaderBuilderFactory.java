// Stand-in for the ads SDK (not served by any registry): makes a native-ad loader builder for an
// ad unit.
package adsclient;

import android.content.Context;

public final class AdLoaderBuilderFactory {
    public final String adUnitId;

    public AdLoaderBuilderFactory(MobileAdsService adsService, Context context, String adUnitId,
                                  adsinternal.AdRequestInfo requestInfo) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
