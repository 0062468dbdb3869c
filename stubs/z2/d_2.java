// Stand-in for the ads SDK (not served by any registry): a native-ad loader. A load delivers one
// placeholder ad to the client's native listener on the main looper; a() (is loading) is false
// by then.
package z2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class d_2 {
    public final f3.f0_2 client;
    public boolean loading;

    public d_2(Context context, f3.f0_2 client) {
        this.client = client;
    }

    public final boolean a() {
        return loading;
    }

    public final void b(e_2 request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (client.nativeListener != null) {
                client.nativeListener.listener.a(new g4.cw());
            }
        });
    }
}
