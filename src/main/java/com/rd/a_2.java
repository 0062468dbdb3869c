package com.rd;

import animator.IndicatorAnimator;
import model.IndicatorAttributes;
import notifier.ValueNotifier;
import state.IndicatorHolder;
import values.AnimationValue;

public final class a_2 implements ValueNotifier.UpdateListener {
    public a_3 c;
    public IndicatorHolder a;
    public IndicatorAnimator b;


    public interface a_3 {

    }

    /**
     * The holder must exist before the animator is built, because a() creates the attributes on it
     * lazily.
     */
    public a_2(a_3 c) {
        this.c = c;
        this.a = new IndicatorHolder();
        IndicatorAttributes attributes = a();
        this.b = new IndicatorAnimator(attributes, this);
    }

    /**
     * Creates the attributes on first use and returns that same instance afterwards.
     */
    public final IndicatorAttributes a() {
        IndicatorHolder holder = this.a;
        if (holder.attributes == null)
            holder.attributes = new IndicatorAttributes();

        return holder.attributes;
    }

    @Override
    public final void b(AnimationValue value) {
        a.animationEntity.interactiveAnimation = value;
        a_3 host = this.c;
        if (host != null)
            (((PageIndicatorView) host)).invalidate();
    }
}
