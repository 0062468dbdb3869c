package actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.miteno.croppic.ui.FinalActivity;

/**
 * Opens the store page of the most popular apps from the share screen, falling back to the web
 * page when no app handles the market scheme.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final FinalActivity activity;

    public MultiActionClickListener(int action, FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The market: URI needs an app that handles that scheme; ActivityNotFoundException
            // means none is installed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://developer?id=Sample+Developer")));
        } catch (ActivityNotFoundException e) {
            // The developer id is repeated in this web URL, so both strings must change together.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
        }
    }
}
