package tinting;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class TintUtils {
    private TintUtils() {
    }

    /** Colours the button's label with the given colour resource. */
    public static void tint(Context context, int colorRes, TextView button) {
        // colorRes must be a colour resource id. Any other id throws when resolved.
        button.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
