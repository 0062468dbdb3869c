// Stand-in for the page-indicator library's holder of attributes and the running animation.
package state;

import model.IndicatorAttributes;
import values.AnimationValue;

public final class IndicatorHolder {
    public IndicatorAttributes attributes;
    public final AnimationEntity animationEntity = new AnimationEntity();

    public static final class AnimationEntity {
        public AnimationValue interactiveAnimation;
    }
}
