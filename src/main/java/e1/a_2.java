package e1;

import android.graphics.Bitmap;

public final class a_2 {
    private a_2() {
    }

    /** The x offset of strip k (counted from 0) when the bitmap is cut into n strips. */
    public static int c(Bitmap bitmap, int n, int k) {
        return bitmap.getWidth() * k / n;
    }
}
