// Stand-in for the ads SDK (not served by any registry): a placeholder interstitial. Showing it
// reports its dismissal to the callback set on it, on the main looper.
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callbacks.ContentCallback;

public class InterstitialAd {
    public ContentCallback callback;

    /** Loads an interstitial for the ad unit. */
    public static InterstitialAd load(Context context, String adUnitId) {
        return new InterstitialAd();
    }

    public final void setCallback(ContentCallback callback) {
        this.callback = callback;
    }

    public final void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onDismissed();
            }
        });
    }
}
