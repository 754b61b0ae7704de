package future;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Small stand-in for the future of the Centrifuge client's core (streamsupport's
 * java8.util.concurrent.CompletableFuture in the library), written from its callers in app/socket: the JDK's
 * CompletableFuture, plus the result slot that
 * those callers fill by compare-and-set (ObjectSlotCas.compareAndSet(UNSAFE, future, RESULT, value), NIL for
 * null) before postComplete() completes the future with it.
 */
public class CompletableFuture<T> extends java.util.concurrent.CompletableFuture<T> {
    public static final Unsafe UNSAFE;
    public static final long RESULT;
    public static final AltResult NIL = new AltResult();

    volatile Object result;

    static {
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            UNSAFE = (Unsafe) theUnsafe.get(null);
            RESULT = UNSAFE.objectFieldOffset(CompletableFuture.class.getDeclaredField("result"));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Completes the future with the value set in its result slot. */
    @SuppressWarnings("unchecked")
    public final void postComplete() {
        Object value = result;
        if (value != null) {
            complete(value == NIL ? null : (T) value);
        }
    }

    /** Stands for a null result in the slot, where null means "not set". */
    public static final class AltResult {
    }
}
