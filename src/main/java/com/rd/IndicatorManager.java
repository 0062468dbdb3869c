/*
 * Keeps an IndicatorHolder and an animator built on that holder's lazily created attributes. Each
 * value passed to onValueUpdated becomes the holder's interactive animation, and then the
 * listener, if set, is redrawn. The listener must be a PageIndicatorView, because it is cast to
 * that type before invalidate.
 */
package com.rd;

import animator.IndicatorAnimator;
import model.IndicatorAttributes;
import notifier.ValueNotifier;
import state.IndicatorHolder;
import values.AnimationValue;

public final class IndicatorManager implements ValueNotifier.UpdateListener {
    public Listener listener;
    public IndicatorHolder holder;
    public IndicatorAnimator animator;


    public interface Listener {

    }

    /**
     * The holder must exist before the animator is built, because attributes() creates the
     * attributes on it lazily.
     */
    public IndicatorManager(Listener listener) {
        this.listener = listener;
        this.holder = new IndicatorHolder();
        this.animator = new IndicatorAnimator(attributes(), this);
    }

    /**
     * The first call creates the attributes and later calls return that same object, so the
     * animator and any other caller share one instance.
     */
    public final IndicatorAttributes attributes() {
        if (holder.attributes == null)
            holder.attributes = new IndicatorAttributes();

        return holder.attributes;
    }

    @Override
    public final void onValueUpdated(AnimationValue value) {
        holder.animationEntity.interactiveAnimation = value;
        if (listener != null)
            ((PageIndicatorView) listener).invalidate();
    }
}
