// Stand-in for the ads SDK (not served by any registry): a banner size.
package z2;

import android.content.Context;

public final class f_2 {
    public final int width;

    public f_2(int width) {
        this.width = width;
    }

    /** The adaptive banner size for a width in dp. */
    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
