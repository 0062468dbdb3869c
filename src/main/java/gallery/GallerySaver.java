/*
 * Builds a random file name, then writes the bitmap through one of two branches chosen by SDK
 * level. Any exception in either branch becomes a null return, so callers only need to check for
 * null.
 */
package gallery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * Writes a picture to the gallery under Pictures/Croppy, as the grid screens do: through
 * MediaStore from API 29, to external storage and then registered before that.
 */
public final class GallerySaver {
    private GallerySaver() {
    }

    /** Returns the saved picture's Uri, or null when it could not be written. */
    public static Uri save(Context context, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        // The number ranges from 0 to 99999, so a name looks like Croppy_4821.jpg.
        String name = "Croppy_" + new Random().nextInt(100000) + ".jpg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Croppy");
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return uri;
            }
            File folder = new File(Environment.getExternalStorageDirectory() + "/Croppy");
            // The result of mkdirs is not checked. If the folder is missing, FileOutputStream
            // throws and the method returns null.
            folder.mkdirs();
            File file = new File(folder, name);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues image = new ContentValues(3);
            image.put(MediaStore.MediaColumns.TITLE, "Croppy");
            image.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            image.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            // The file is registered with MediaStore by its absolute path, but the method returns
            // a file Uri rather than the content Uri that insert produced.
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
            return Uri.fromFile(file);
        } catch (Exception e) {
            return null;
        }
    }
}
