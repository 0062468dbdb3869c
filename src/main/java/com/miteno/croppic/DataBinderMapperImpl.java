package com.miteno.croppic;

import android.util.SparseIntArray;

import androidx.databinding.a_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {

  static {
    final SparseIntArray layouts = new SparseIntArray(2);
    layouts.put(R.layout.layout_grid_maker_previous, 1);
    layouts.put(R.layout.layout_grid_maker_rate_app, 2);
  }

  @Override
  public final List<a_2> a() {
    // Chains to the base adapters mapper as the only dependency.
    final ArrayList<a_2> result = new ArrayList<a_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
