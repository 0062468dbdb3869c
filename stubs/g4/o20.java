// Stand-in for the ads SDK (not served by any registry): its log.
package g4;

import android.util.Log;

public final class o20 {
    private o20() {
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
