// Stand-in for the data-binding runtime's mapper base (androidx.databinding is not served).
package androidx.databinding;

import java.util.List;

public abstract class a_2 {
    /** The mappers this one depends on. */
    public abstract List<a_2> a();
}
