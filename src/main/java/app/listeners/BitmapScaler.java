package app.listeners;

import android.graphics.Bitmap;

public final class BitmapScaler {
    public static int scaleHeight(Bitmap bitmap, int width, int reqWidth) {
        // Integer division runs first, so a height smaller than width gives 0; for example
        // 300/400*800 = 0.
        return bitmap.getHeight() / width * reqWidth;
    }
}
