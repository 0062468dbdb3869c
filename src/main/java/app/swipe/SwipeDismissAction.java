package app.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDirections;
import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Accessibility action that dismisses a view the way a swipe would, without animation.
 */
public final class SwipeDismissAction implements AccessibilityViewCommand {
  public SwipeDismissAction(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  public final SwipeDismissBehavior behavior;

  @Override
  public final boolean perform(View view, CommandArguments arguments) {
    boolean canSwipe = this.behavior.canSwipeDismissView(view);
    if (canSwipe) {
      boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
      int dir = SwipeDirections.of(this.behavior);
      // Slides off to the left for start-to-end in RTL or end-to-start in LTR, otherwise to the right.
      boolean movingForward = (dir == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
              || (dir == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);
      // Moving the view a full width off the side, then hiding it and telling the listener,
      // matches the end state of a dismiss.
      int offset = movingForward ? -view.getWidth() : view.getWidth();
      ViewCompat.offsetLeftAndRight(view, offset);
      view.setAlpha(0.0F);
      if (this.behavior.getListener() != null) {
        this.behavior.getListener().onDismiss(view);
      }
      return true;
    } else
      return false;
  }
}
