package cropping;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.miteno.croppic.gridMaker.CropImageView;

import java.io.InputStream;

/**
 * Crops the frame's region out of the full-resolution picture, turned as the view shows it, and
 * hands the bitmap over on the main thread.
 */
public final class CropBitmapTask implements Runnable {
    public final CropImageView view;
    public final Uri uri;
    public final cropcallback.CropCallback callback;

    public CropBitmapTask(CropImageView view, Uri uri, cropcallback.CropCallback callback) {
        this.view = view;
        this.uri = uri;
        this.callback = callback;
    }

    public CropBitmapTask(CropImageView view, Uri uri, final CropCallback callback) {
        this(view, uri, new cropcallback.CropCallback() {
            @Override
            public void onCancel() {
                callback.onCropFailed();
            }

            @Override
            public void onBitmapReady(Bitmap bitmap) {
                callback.onCropped(bitmap);
            }
        });
    }

    @Override
    public final void run() {
        Bitmap cropped;
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            Bitmap turned = CropImageView.turn(picture, view.quarterTurns);
            Rect region = new Rect();
            view.frameIn(turned.getWidth(), turned.getHeight()).round(region);
            region.intersect(0, 0, turned.getWidth(), turned.getHeight());
            cropped = Bitmap.createBitmap(turned, region.left, region.top, region.width(), region.height());
            if (view.outputWidth > 0 && view.outputHeight > 0) {
                cropped = Bitmap.createScaledBitmap(cropped, view.outputWidth, view.outputHeight, true);
            }
        } catch (Exception e) {
            cropped = null;
        }
        final Bitmap result = cropped;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result == null) {
                callback.onCancel();
            } else {
                callback.onBitmapReady(result);
            }
        });
    }
}
