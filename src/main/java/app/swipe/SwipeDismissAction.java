package app.swipe;

import android.view.View;

import accessibility.ViewCommand;

import com.google.android.material.behavior.SwipeDirections;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import viewutil.ViewHelper;

/**
 * Accessibility action that dismisses a view the way a swipe would, without animation.
 */
public final class SwipeDismissAction implements ViewCommand {
  public SwipeDismissAction(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  public final SwipeDismissBehavior behavior;

  @Override
  public final boolean perform(View view) {
    boolean canSwipe = this.behavior.canSwipeDismissView(view);
    if (canSwipe) {
      WeakHashMap<View, String> transitionNames = ViewHelper.transitionNames;
      // Layout direction 1 is treated as right-to-left.
      boolean originalDirection = ViewHelper.DirectionHelper.getLayoutDirection(view) == 1;
      int dir = SwipeDirections.of(this.behavior);
      // Slides off to the left for start-to-end in RTL or end-to-start in LTR, otherwise to the right.
      boolean movingForward = (dir == 0 && originalDirection)
              || (dir == 1 && !originalDirection);
      // Moving the view a full width off the side, then hiding it and telling the listener,
      // matches the end state of a dismiss.
      int offset = movingForward ? -view.getWidth() : view.getWidth();
      ViewHelper.offsetLeftAndRight(view, offset);
      view.setAlpha(0.0F);
      if (this.behavior.getListener() != null) {
        this.behavior.getListener().onDismiss(view);
      }
      return true;
    } else
      return false;
  }
}
