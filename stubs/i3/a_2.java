// Stand-in for the ads SDK (not served by any registry): a placeholder interstitial. Showing it
// reports its dismissal to the callback set on it, on the main looper.
package i3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public a1.a_2 callback;

    /** Loads an interstitial for the ad unit. */
    public static a_2 a(Context context, String adUnitId) {
        return new a_2();
    }

    public final void c(a1.a_2 callback) {
        this.callback = callback;
    }

    public final void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.g();
            }
        });
    }

    public final void setCallback(a1.a_2 callback) {
        c(callback);
    }

    public final void show(Activity activity) {
        e(activity);
    }
}
