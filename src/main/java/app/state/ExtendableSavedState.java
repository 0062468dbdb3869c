/*
 * Carries a view's parent saved state plus a map of named Bundles through a Parcel. writeToParcel
 * writes the parent state, then the entry count, then the keys and the bundles as two parallel
 * arrays in map order. The parcel constructor reads them back in that same order and rebuilds the
 * map, so the two sides must change together.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

import androidx.customview.view.AbsSavedState;

/**
 * A {@link Parcelable} saved state which holds on to named state bundles.
 */
public final class ExtendableSavedState extends AbsSavedState {
  /**
   * As a ClassLoaderCreator it can receive a class loader for restoring the parent state and the
   * bundles; the plain overload passes null.
   */
  public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {
    @Override
    public final ExtendableSavedState createFromParcel(Parcel in) {
      return new ExtendableSavedState(in, null);
    }

    @Override
    public final ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
      return new ExtendableSavedState(in, loader);
    }

    @Override
    public final ExtendableSavedState[] newArray(int size) {
      return new ExtendableSavedState[size];
    }
  };
  /**
   * Extra state bundles, keyed by name.
   */
  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    this.states = new SimpleArrayMap<>();
  }

  public ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    final int size = in.readInt();
    // readStringArray fills an array whose length must match the written one, so the count is read
    // first and sizes both arrays.
    String[] keys = new String[size];
    in.readStringArray(keys);
    Bundle[] states = new Bundle[size];
    in.readTypedArray(states, Bundle.CREATOR);
    this.states = new SimpleArrayMap<>(size);
    // The key and the bundle at the same index belong together, because writeToParcel filled both
    // arrays from the same map position.
    for (int i = 0; i < size; i++) {
      this.states.put(keys[i], states[i]);
    }
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
            + Integer.toHexString(System.identityHashCode(this))
            + " states=" + this.states
            + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getSuperState(), flags);
    final int size = states.size();
    dest.writeInt(size);
    String[] keys = new String[size];
    Bundle[] states = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = this.states.keyAt(i);
      states[i] = this.states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(states, 0);
  }
}
