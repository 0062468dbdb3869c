/*
 * Decodes the picture behind a Uri on whatever thread runs it. Then, on the main looper, it either
 * sets the picture on the crop view and calls onSuccess, or calls onError; one of the two always
 * runs. The crop view test submits it to the view's executor.
 */
package tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import callbacks.CropCallback;

import com.miteno.croppic.gridMaker.CropImageView;

import java.io.InputStream;

/**
 * Loads a picture from a content or file Uri into the crop view, then tells the callback on the
 * main thread.
 */
public final class LoadImageTask implements Runnable {
    public final CropImageView view;
    public final Uri uri;
    public final CropCallback callback;

    public LoadImageTask(CropImageView view, Uri uri, CropCallback callback) {
        this.view = view;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        // A missing file makes openInputStream throw, and undecodable data makes decodeStream
        // return null; both end as a null bitmap, so one check covers them.
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        final Bitmap loaded = bitmap;
        // The view and the callback are touched only inside this post, on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loaded == null) {
                callback.onError();
            } else {
                view.setImageBitmap(loaded);
                callback.onSuccess();
            }
        });
    }
}
