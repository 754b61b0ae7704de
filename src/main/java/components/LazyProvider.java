package components;

import com.google.firebase.inject.Provider;

import com.google.firebase.components.Lazy;

/**
 * Firebase's Lazy under the callers' Provider type: the wrapped provider runs once, on the first
 * get, and its instance is kept.
 */
public class LazyProvider<T> extends Lazy<T> implements Provider<T> {
    public LazyProvider(com.google.firebase.inject.Provider<T> provider) {
        super(provider);
    }
}
