// Stand-in for the ads SDK (not served by any registry): the native-ad loader.
package ads;

import android.content.Context;

public final class NativeAdLoader extends z2.d_2 {
    public NativeAdLoader(Context context, f3.f0_2 client) {
        super(context, client);
    }

    public boolean isLoading() {
        return a();
    }

    public void loadAd(z2.e_2 request) {
        b(request);
    }
}
