package views;

import android.view.View;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** How far left of the view's left edge to scroll so the view ends up centred on screen. */
    public static int centerOffset(View view, int screenWidth, int divisor) {
        // Integer division: width 1080, view 300, divisor 2 gives 540 - 150 = 390.
        return screenWidth / divisor - view.getWidth() / divisor;
    }
}
