/*
 * Opens the system app-details settings page for this app when a NoCrop dialog button is pressed,
 * launched in its own task with no history and hidden from recents.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miteno.croppic.ui.NoCrop;

public final class NoCropSettingsDialogListener implements DialogInterface.OnClickListener {
    public final NoCrop activity;

    public NoCropSettingsDialogListener(NoCrop activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultIndex = NoCrop.defaultIndex;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // The "package:" URI names this app's package, so settings opens this app's own details
        // page.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }
}
