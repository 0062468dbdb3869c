// Stand-in for the data-binding runtime's mapper base (androidx.databinding is not served).
package androidx.databinding;

import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers this one depends on. */
    public abstract List<DataBinderMapper> collectDependencies();
}
