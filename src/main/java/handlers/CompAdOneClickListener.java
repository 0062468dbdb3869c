package handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.miteno.croppic.ui.MainActivity;

/**
 * Opens a store listing from the home screen, falling back to the web page when no app handles
 * the market scheme.
 */
public final class CompAdOneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * The action number is ignored; only the activity is kept.
     */
    public CompAdOneClickListener(int action, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Without an app for the market scheme, startActivity throws ActivityNotFoundException and
        // the web listing is opened instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.apps.fourth")));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.fourth")));
        }
    }
}
