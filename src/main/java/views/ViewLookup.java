package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds views of an inflated layout the way generated view binding does.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * Returns the view with the given id among the root's children and their descendants, or null
     * when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View rootView, int id) {
        // A plain view has no children, so it is never matched, even when its own id is the one
        // sought.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) rootView;
        // Children are searched in order and the first match wins. The root's own id is never
        // checked.
        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
