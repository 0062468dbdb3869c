package app.listeners;

import android.graphics.Bitmap;

public final class BitmapScaler {
    public static int scaleHeight(Bitmap bitmap, int width, int reqWidth) {
        // Multiplying first keeps the result proportional; for example 300*800/400 = 600.
        return bitmap.getHeight() * reqWidth / width;
    }
}
