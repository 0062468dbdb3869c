// Stand-in for the ads SDK (not served by any registry): makes a native-ad loader builder for an
// ad unit.
package adclient;

import android.content.Context;

public final class LoaderBuilderTask {
    public final String adUnitId;

    public LoaderBuilderTask(AdClientFactory clientFactory, Context context, String adUnitId,
                             adinternal.AdapterFactory adapterFactory) {
        this.adUnitId = adUnitId;
    }

    public Object execute(Context context, boolean remote) {
        return new AdLoaderBuilderClient();
    }
}
