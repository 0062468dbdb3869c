package state;

import android.Manifest;

/**
 * State shared by the screens: the flow state that the share screen sets to "done" on the way
 * home (the home screen then shows the waiting interstitial once), and the grid size.
 */
public final class AppState {
    public static String flowState = "nope";
    /**
     * Rows and columns start at 1, which is a single tile.
     */
    public static int gridRows = 1;
    public static int gridColumns = 1;

    private AppState() {
    }

    /** The permissions that reading the gallery needs from API 33 on. */
    public static String[] mediaPermissions() {
        // Builds a new array on each call, so a caller may change it.
        return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    }
}
