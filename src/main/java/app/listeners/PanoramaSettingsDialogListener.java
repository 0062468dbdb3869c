/*
 * Opens the system app-details settings page for this app when a button in a dialog on the
 * panorama editor is pressed. The intent runs in a new task that leaves no history and is hidden
 * from recents.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miteno.croppic.ui.PanoramaSplitGridPhotoEditor;

public final class PanoramaSettingsDialogListener implements DialogInterface.OnClickListener {
    public final PanoramaSplitGridPhotoEditor activity;

    public PanoramaSettingsDialogListener(PanoramaSplitGridPhotoEditor activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // The data URI joins the "package:" scheme with this app's package name, which selects its
        // own details page rather than a general settings list.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }
}
