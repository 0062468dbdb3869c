package ads;

import android.content.Context;

/**
 * Loads an interstitial into the one static field that every screen shows from, so the ad that
 * one screen preloads is the one the next screen shows.
 */
public final class InterstitialAdLoader {
    public static InterstitialAd interstitialAd;

    public InterstitialAdLoader(Context context) {
        // Each new loader replaces the static ad, including one loaded but not yet shown.
        interstitialAd = InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000");
    }
}
