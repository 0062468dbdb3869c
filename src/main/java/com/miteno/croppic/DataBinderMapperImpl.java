/*
 * Data binding mapper for this package. Its collectDependencies returns one dependency, the base
 * adapters library's mapper, so data binding also consults that library's mappings.
 */
package com.miteno.croppic;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  static {
    final SparseIntArray layouts = new SparseIntArray(2);
    layouts.put(R.layout.layout_grid_maker_previous, 1);
    layouts.put(R.layout.layout_grid_maker_rate_app, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added below.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
