/*
 * Declares a callback that receives its result wrapped in a Provider.
 */
package app.callback;

import com.google.firebase.inject.Provider;

public interface Callbacks<T>
{
  public static interface Callback<T>
  { void onResult(final Provider<T> onResult); }
}
