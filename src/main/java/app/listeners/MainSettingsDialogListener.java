/*
 * Opens the system app-details settings page for this package when a dialog button is pressed;
 * that page is where the user can change the app's permissions. NEW_TASK starts it in its own
 * task, NO_HISTORY keeps it off the back stack once left, and EXCLUDE_FROM_RECENTS hides it from
 * recents.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miteno.croppic.ui.MainActivity;

public final class MainSettingsDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainSettingsDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }
}
