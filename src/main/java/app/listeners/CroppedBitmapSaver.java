/*
 * Takes the cropped bitmap from the crop task, writes it to a fixed file in a cache folder, and
 * then opens the grid maker on that file. onBitmapReady stores a progress dialog on the activity.
 * If the save fails, it dismisses the dialog, re-enables the crop button and shows a toast. If the
 * save works, a delayed OpenGridMakerRunnable starts the next screen and does the same cleanup.
 * The crop button is made unclickable by MultiActionClickListener before the crop task is
 * submitted.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.miteno.croppic.ui.PanoramaSplitGridPhotoEditor;
import cropcallback.CropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CroppedBitmapSaver implements CropCallback {
    public final PanoramaSplitGridPhotoEditor activity;

    public CroppedBitmapSaver(PanoramaSplitGridPhotoEditor activity) {
        this.activity = activity;
    }

    /**
     * Cancelling does nothing here; the progress dialog is only created in onBitmapReady, so
     * nothing is open yet.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is Processing");
        Context context = activity;
        File destDir;
        File dest = null;
        // Up to API 24 the folder is a hidden directory on shared external storage; newer versions
        // use the app's own external files directory instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            destDir = new File(Environment.getExternalStorageDirectory() + "/Croppy/.cache");
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
        } else {
            destDir = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/Croppy");
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
        }
        // A null or recycled bitmap, or a file that cannot be written, leaves dest null.
        if (bitmap != null && !bitmap.isRecycled()) {
            dest = new File(destDir.getPath() + File.separator + "cache.jpg");
            // An existing file is deleted and recreated empty; if deletion fails, opening the
            // FileOutputStream below still truncates and overwrites it.
            if (dest.exists() && dest.delete()) {
                try {
                    dest.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Try-with-resources closes the stream before dest is checked, and a false return from
            // compress counts as a failed save just like a thrown exception.
            try (FileOutputStream out = new FileOutputStream(dest)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    dest = null;
                }
            } catch (Exception e) {
                dest = null;
            }
        }
        if (dest == null) {
            activity.progressDialog.dismiss();
            activity.binding.cropButton.setClickable(true);
            Toast.makeText(activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.fromFile(dest.getAbsoluteFile());
        // new Handler() binds to the calling thread's looper, so the runnable runs 500 ms later on
        // that same thread while the progress dialog stays visible.
        new Handler().postDelayed(new OpenGridMakerRunnable(this, uri), 500L);
    }
}
