/*
 * Parcelable view state that carries a map of namespace strings to Bundles alongside the wrapped
 * superState. writeToParcel writes the entry count, then all keys, then all Bundles. The Parcel
 * constructor reads them back in that order, so the two must change together.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator();

  /**
   * Callers add or remove entries directly; keys and values are paired by index when written.
   */
  public final SimpleArrayMap<String, Bundle> states;

  /**
   * A fresh state over the view's own saved state, with no namespaces yet.
   */
  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    this.states = new SimpleArrayMap<>();
  }

  public ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // The count is read first so both arrays can be sized before readStringArray and
    // readTypedArray fill them.
    int n = source.readInt();
    String[] namespaces = new String[n];
    source.readStringArray(namespaces);
    Bundle[] states = new Bundle[n];
    source.readTypedArray(states, Bundle.CREATOR);
    this.states = new SimpleArrayMap<>(n);
    // Key i and Bundle i came from the same map index in writeToParcel, so pairing them by
    // position rebuilds the map.
    for (int i = 0; i < n; i++) {
      this.states.put(namespaces[i], states[i]);
    }
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
           + Integer.toHexString(System.identityHashCode(this))
           + " states=" + states
           + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    int n = states.size();
    dest.writeInt(n);
    String[] namespaces = new String[n];
    Bundle[] states = new Bundle[n];
    for (int i = 0; i < n; i++) {
      namespaces[i] = this.states.keyAt(i);
      states[i] = this.states.valueAt(i);
    }
    dest.writeStringArray(namespaces);
    dest.writeTypedArray(states, 0);
  }

  // Not meant to be used; always throws.
  public ExtendableSavedState() {
    super(AbsSavedState.EMPTY_STATE);
    throw null;
  }
}
