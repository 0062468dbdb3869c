/*
 * Crop callback that ignores both the success and the error outcome.
 */
package com.miteno.croppic.ui;

public final class NoOpCropCallback implements callbacks.CropCallback {

    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onError() {

    }
}
