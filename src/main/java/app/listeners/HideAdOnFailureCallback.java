/*
 * Hides FinalActivity's ad layout when an ad fails to load; INVISIBLE keeps the layout's space
 * reserved.
 */
package app.listeners;

import android.view.View;

import adevents.AdEventListener;
import adevents.AdLoadError;
import com.miteno.croppic.ui.FinalActivity;

public final class HideAdOnFailureCallback extends AdEventListener {
    public final FinalActivity activity;

    public HideAdOnFailureCallback(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        activity.binding.adLayout.setVisibility(View.INVISIBLE);
    }
}
