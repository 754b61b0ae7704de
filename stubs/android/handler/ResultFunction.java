package handler;

import java.util.function.Function;

/**
 * Small stand-in for the Centrifuge client core's function type (streamsupport's java8.util.function.Function in
 * the library), written from its callers in app/socket: the JDK's Function.
 */
public interface ResultFunction<T, R> extends Function<T, R> {
}
