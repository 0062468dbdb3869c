/*
 * Runs after the grid activity's save task writes its images. It constructs an interstitial ad
 * loader, advances the shared save counter and confirms with a toast. When online, and the
 * activity's rated value differs from the stored preference, it steps the shared rate counter
 * toward showing the rate dialog.
 */
package com.miteno.croppic.ui;

import android.widget.Toast;

import callback.SaveCallback;

import state.AdCounters;
import ads.InterstitialAdLoader;

public final class GridSaveCallback extends SaveCallback {
    public final  GridMakerActivity.SaveImagesTask owner;
    public GridSaveCallback(GridMakerActivity.SaveImagesTask owner) {
        this.owner = owner;
    }
    @Override
    public final void onImagesSaved() {
        new InterstitialAdLoader(owner.activity);
        int counter = AdCounters.saveCounter;
        // saveCounter alternates: a value of 2 resets to 1, and any other value is incremented.
        if (counter == 2) {
            AdCounters.saveCounter = 1;
        } else {
            counter = counter + 1;
            AdCounters.saveCounter = counter;
        }
        Toast.makeText(owner.activity, "All Images Saved In Gallery", Toast.LENGTH_SHORT).show();
        // Every fourth save, show the rate dialog unless the stored rating value matches.
        if (GridMakerActivity.isNetworkConnected(owner.activity).equals(Boolean.TRUE)) {
            if (!owner.activity.ratedValue.equals(GridMakerActivity.getRatedPreference(owner.activity))) {
                counter = AdCounters.rateCounter;
                // Starting at 1, three saves raise rateCounter to 4, and the fourth shows the
                // dialog and resets to 1.
                if (counter == 4) {
                    AdCounters.rateCounter = 1;
                    owner.activity.rateDialog.show();
                } else {
                    counter = counter + 1;
                    AdCounters.rateCounter = counter;
                }
            }
        }
    }
}
