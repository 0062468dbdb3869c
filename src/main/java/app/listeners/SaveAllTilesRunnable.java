package app.listeners;

import com.miteno.croppic.ui.GridMakerActivity;

/**
 * Starts the grid's save task over every tile, numbered from the tile count down.
 */
public final class SaveAllTilesRunnable implements Runnable {
    public final GridMakerActivity activity;

    public SaveAllTilesRunnable(int action, GridMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int tiles = activity.buttons.length;
        // cols is set to the tile count before the task starts.
        activity.cols = tiles;
        // Clearing first lists every tile from 1 to the count exactly once, whatever was clicked
        // before.
        activity.clickedButtonIds.clear();
        for (int tile = 1; tile <= tiles; tile++) {
            activity.clickedButtonIds.add(tile);
        }
        activity.new SaveImagesTask().execute(tiles);
    }
}
