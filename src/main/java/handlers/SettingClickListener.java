/*
 * Every click starts the settings activity with an explicit Intent from the home activity, and the
 * home activity is not finished. The int passed to the constructor is ignored.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.miteno.croppic.ui.MainActivity;
import com.miteno.croppic.ui.SettingsActivity;

/**
 * Opens the settings screen from the home screen.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingClickListener(int action, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
