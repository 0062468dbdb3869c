/*
 * Takes a cropped bitmap from the crop screen and writes it to a cache file in external storage.
 * After a short delay it opens the grid maker screen with that file's URI and the chosen grid
 * type. A progress dialog is shown on the crop activity at the start. It is dismissed when saving
 * fails or after the grid screen is launched, and the next button is made clickable again in both
 * cases. Crop failures are ignored.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.miteno.croppic.ui.CropImage;
import com.miteno.croppic.ui.GridMakerActivity;

import cropping.CropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CropResultCallback implements CropCallback {
    public CropResultCallback(CropImage cropImage) {
        this.cropImage = cropImage;
    }

    public final CropImage cropImage;

    @Override
    public final void onCropped(Bitmap bitmap) {
        cropImage.progressDialog = ProgressDialog.show(cropImage, "Please Wait", "Image is Processing");
        File storedFolder = null;
        Context context = cropImage;
        File folder;

        // Up to Android 7 the shared external storage root is used; newer versions use the
        // app-specific external files directory, which needs no storage permission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            folder = new File(Environment.getExternalStorageDirectory() + "/Croppy/.cache");
            if (!folder.exists()) {
                // mkdirs also creates missing parent folders; the other branch uses mkdir because
                // getExternalFilesDir returns a directory that already exists.
                folder.mkdirs();
            }
        } else {
            folder = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/Croppy");
            if (!folder.exists()) {
                folder.mkdir();
            }
        }

        {
            // A null or recycled bitmap skips writing, which leads to the failure path below.
            if (bitmap != null && !bitmap.isRecycled()) {
                // The file name is fixed, so each new crop replaces the previous one.
                final File imgFile = new File(folder.getPath() + File.separator + "cache_grid.jpg");
                if (imgFile.exists()) {
                    if (imgFile.delete()) {
                        try {
                            imgFile.createNewFile();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try (FileOutputStream outStream = new FileOutputStream(imgFile)) {

                    // Written as PNG despite the jpg extension; quality 100 has no effect for PNG.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)) {
                        // Set only once the file is written; otherwise this stays null.
                        storedFolder = imgFile;
                    }

                } catch (Exception exception) {

                }

            }
        }

        // On failure the user sees a toast and can press next again; no screen is opened.
        if (storedFolder == null) {
            cropImage.progressDialog.dismiss();
            cropImage.binding.nextButton.setClickable(true);
            Toast.makeText(cropImage, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }

        final Uri savedUri = Uri.fromFile(storedFolder.getAbsoluteFile());
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                Intent getCroppedIntent = new Intent(cropImage, GridMakerActivity.class);
                getCroppedIntent.putExtra("croppedBitmap", savedUri.toString());
                getCroppedIntent.putExtra("selectedGrid", cropImage.selectedGridType);
                cropImage.startActivity(getCroppedIntent);
                cropImage.progressDialog.dismiss();
                cropImage.binding.nextButton.setClickable(true);
            }
        };
        // The launch runs 500 ms later, and the progress dialog stays up until then.
        handler.postDelayed(r, 500);
    }

    @Override
    public final void onCropFailed() {

    }
}
