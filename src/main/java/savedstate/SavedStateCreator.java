/*
 * Parcelable creator that rebuilds an ExtendableSavedState from a Parcel, with or without a class
 * loader for the superState.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
  @Override
  public ExtendableSavedState createFromParcel(Parcel parcel) {
    // Without a loader, a null ClassLoader is passed through to the constructor.
    return new ExtendableSavedState(parcel, null);
  }

  @Override
  public ExtendableSavedState createFromParcel(
      Parcel parcel,
      ClassLoader classLoader
  ) {
    return new ExtendableSavedState(parcel, classLoader);
  }

  @Override
  public ExtendableSavedState[] newArray(int size) {
    return new ExtendableSavedState[size];
  }
}
