// Stand-in for the data-binding base adapters' mapper: it depends on no other mapper.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.a_2;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {
    @Override
    public List<a_2> a() {
        return Collections.emptyList();
    }
}
