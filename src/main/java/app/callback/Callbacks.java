package app.callback;

public interface Callbacks<T>
{
  public static interface Callback<T>
  { void onResult(final Provider<T> onResult); }
}
