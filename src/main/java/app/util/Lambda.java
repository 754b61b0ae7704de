package app.util;

/**
 * Kotlin's Lambda: the base of a function object that knows its arity.
 */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
