/*
 * Posted by CroppedBitmapSaver after a successful save. It starts the panorama grid maker with the
 * saved file URI and the editor's selectedCropKey as extras, then dismisses the progress dialog
 * and makes the crop button clickable again.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.miteno.croppic.ui.PanoramaGridMakerActivity;

public final class OpenGridMakerRunnable implements Runnable {
    public final CroppedBitmapSaver saver;

    public final Uri uri;

    public OpenGridMakerRunnable(CroppedBitmapSaver saver, Uri uri) {
        this.saver = saver;
        this.uri = uri;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(saver.activity, PanoramaGridMakerActivity.class);
        intent.putExtra("croppedBitmap", uri.toString());
        intent.putExtra("selectedGrid", saver.activity.selectedCropKey);
        saver.activity.startActivity(intent);
        saver.activity.progressDialog.dismiss();
        saver.activity.binding.cropButton.setClickable(true);
    }
}
