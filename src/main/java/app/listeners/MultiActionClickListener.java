/*
 * Click handler whose action picks the screen and behaviour, with owner cast to match. Action 0
 * dismisses FinalActivity's rate dialog. Action 1 closes NoCrop's options sheet and finishes it.
 * Any other value starts the panorama editor's crop: it checks permissions, disables the crop
 * button, and submits a CropBitmapTask whose result goes to a CroppedBitmapSaver.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import base.BaseActivity;
import com.miteno.croppic.gridMaker.CropImageView;
import com.miteno.croppic.ui.FinalActivity;
import com.miteno.croppic.ui.NoCrop;
import com.miteno.croppic.ui.PanoramaSplitGridPhotoEditor;
import androidx.core.content.ContextCompat;
import cropping.CropBitmapTask;
import state.AppState;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;

    public final BaseActivity owner;

    public MultiActionClickListener(BaseActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // FinalActivity: dismiss dialog
                FinalActivity activity = (FinalActivity) owner;
                activity.rateDialog.dismiss();
                break;

            case 1: // NoCrop: dismiss sheet and finish
                NoCrop noCrop = (NoCrop) owner;
                noCrop.optionsSheet.dismiss();
                noCrop.sheetShown = false;
                noCrop.finish();
                break;

            default: // PanoramaSplitGridPhotoEditor: check permissions, then crop the image
                PanoramaSplitGridPhotoEditor editor = (PanoramaSplitGridPhotoEditor) owner;
                boolean canProceed;
                // From API 33 only READ_MEDIA_IMAGES is checked; a missing grant requests it with
                // code 1 and ends the click without cropping.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    canProceed = ContextCompat.checkSelfPermission(editor, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
                    if (!canProceed) {
                        ActivityCompat.requestPermissions(editor, AppState.mediaPermissions(), 1);
                        break;
                    }
                } else {
                    canProceed = true;
                    // Below API 33, write storage is checked first and then read storage, each
                    // requested with its own code (233, then 234) so the results can be told
                    // apart. The first missing grant ends the click, so at most one prompt appears
                    // per tap. Before API 23 both checks are skipped and the crop proceeds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && editor.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        editor.requestPermissions(
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                233);
                        canProceed = false;
                    }
                    if (!canProceed) {
                        break;
                    }
                    canProceed = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && editor.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        editor.requestPermissions(
                                new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                                234);
                        canProceed = false;
                    }
                    if (!canProceed) {
                        break;
                    }
                }

                // Disabled before the task is submitted so another tap cannot start a second crop;
                // CroppedBitmapSaver's failure path and OpenGridMakerRunnable make it clickable
                // again.
                editor.binding.cropButton.setClickable(false);
                CropImageView cropView = editor.binding.cropLayer;
                Uri sourceUri = editor.imageUri;
                CroppedBitmapSaver callback = new CroppedBitmapSaver(editor);
                cropView.outputWidth = 0;
                cropView.outputHeight = 0;
                // The task runs on the crop view's executor, so onClick returns right away and the
                // result arrives later through the callback.
                cropView.executor.submit(new CropBitmapTask(cropView, sourceUri, callback));
                break;
        }
    }
}
