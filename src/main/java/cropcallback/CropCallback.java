package cropcallback;

import android.graphics.Bitmap;

/**
 * Receives a crop's bitmap, or hears that the crop failed.
 */
public interface CropCallback {
    /**
     * CropBitmapTask calls both of these on the main thread.
     */
    void onCancel();

    void onBitmapReady(Bitmap bitmap);
}
