// Stand-in for the ads SDK (not served by any registry): makes a native-ad loader builder for an
// ad unit.
package f3;

import android.content.Context;

public final class j_2 {
    public final String adUnitId;

    public j_2(m_2 client, Context context, String adUnitId, g4.ht adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public final Object d(Context context, boolean remote) {
        return new f0_2();
    }
}
