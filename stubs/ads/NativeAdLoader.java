// Stand-in for the ads SDK (not served by any registry): a native-ad loader. A load delivers one
// placeholder ad to the client's native listener on the main looper; isLoading() is false by then.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adclient.AdLoaderBuilderClient;

public final class NativeAdLoader {
    public final AdLoaderBuilderClient client;
    public boolean loading;

    public NativeAdLoader(Context context, AdLoaderBuilderClient client) {
        this.client = client;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (client.nativeListener != null) {
                client.nativeListener.listener.onAdLoaded(new PlaceholderAd());
            }
        });
    }

    /** The placeholder native ad that a load delivers: a headline, a body, a call to action, no icon. */
    public static final class PlaceholderAd extends adsinternal.NativeAdData {
        @Override
        public String getHeadline() {
            return "Test Ad";
        }

        @Override
        public String getBody() {
            return "A placeholder ad from the ads stand-in";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }
    }
}
