package handler;

import java.util.function.Consumer;

/**
 * Small stand-in for the Centrifuge client core's consumer type (streamsupport's java8.util.function.Consumer in
 * the library), written from its callers in app/socket: the JDK's Consumer.
 */
public interface ResultConsumer<T> extends Consumer<T> {
}
