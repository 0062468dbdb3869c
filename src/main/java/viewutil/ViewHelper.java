package viewutil;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * The ViewCompat members that the swipe action uses.
 */
public final class ViewHelper {
  public static final WeakHashMap<View, String> transitionNames = new WeakHashMap<>();

  private ViewHelper() {}

  public static void offsetLeftAndRight(View view, int offset) {
    ViewCompat.offsetLeftAndRight(view, offset);
  }

  public static final class DirectionHelper {
    private DirectionHelper() {}

    public static int getLayoutDirection(View view) {
      return ViewCompat.getLayoutDirection(view);
    }
  }
}
