/*
 * Runs after the panorama activity's save task finishes. It constructs an interstitial ad loader
 * for that activity and shows a short toast saying the images were saved, and it changes no
 * counters.
 */
package com.miteno.croppic.ui;

import android.widget.Toast;

import callback.SaveCallback;

import ads.InterstitialAdLoader;

public final class PanoramaSaveCallback extends SaveCallback {

    public final PanoramaGridMakerActivity.SavePiecesTask owner;

    public PanoramaSaveCallback(PanoramaGridMakerActivity.SavePiecesTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onImagesSaved() {
        new InterstitialAdLoader(owner.activity);
        Toast.makeText(owner.activity, "All Images Saved In Gallery", Toast.LENGTH_SHORT).show();
    }
}
