// Stand-in for the page-indicator library's animation notifier type.
package notifier;

import values.AnimationValue;

public final class ValueNotifier {
    public interface UpdateListener {
        void onValueUpdated(AnimationValue value);
    }
}
