package cropping;

import android.graphics.Bitmap;

/**
 * Receives a crop's bitmap, or hears that the crop failed.
 */
public interface CropCallback {
    /**
     * These are called on the main thread through CropBitmapTask's adapter.
     */
    void onCropped(Bitmap bitmap);

    void onCropFailed();
}
