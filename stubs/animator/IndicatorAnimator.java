// Stand-in for the page-indicator library's animator: keeps the attributes and the listener that
// receives animation steps.
package animator;

import model.IndicatorAttributes;
import notifier.ValueNotifier;

public final class IndicatorAnimator {
    public final IndicatorAttributes attributes;
    public final ValueNotifier.UpdateListener listener;

    public IndicatorAnimator(IndicatorAttributes attributes, ValueNotifier.UpdateListener listener) {
        this.attributes = attributes;
        this.listener = listener;
    }
}
