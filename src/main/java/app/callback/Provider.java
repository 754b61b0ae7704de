package app.callback;

/**
 * Firebase's Provider: hands out an instance on each get.
 */
public interface Provider<T> extends com.google.firebase.inject.Provider<T> {
}
