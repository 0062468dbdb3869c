/*
 * Run reads the picture at uri at full size and rotates it by the view's quarter turns. It then
 * maps the view's frame onto the rotated size, cuts that region out and scales it when output
 * sizes are set. Finally it posts either the bitmap or a cancel to the main looper. The second
 * constructor wraps a cropping.CropCallback so that run deals with only one callback type.
 */
package cropping;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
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
            RectF frame = view.frameIn(turned.getWidth(), turned.getHeight());
            int left = Math.round(frame.left);
            int top = Math.round(frame.top);
            // Clamping stops rounding from running past the right or bottom edge. For example, a
            // frame from 0.6 to 100.6 on a 100-pixel width gives left 1 and width min(100, 99) =
            // 99.
            int width = Math.min(Math.round(frame.width()), turned.getWidth() - left);
            int height = Math.min(Math.round(frame.height()), turned.getHeight() - top);
            cropped = Bitmap.createBitmap(turned, left, top, width, height);
            // Scaling happens only when both output sizes are positive. Otherwise the crop keeps
            // its own size.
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
