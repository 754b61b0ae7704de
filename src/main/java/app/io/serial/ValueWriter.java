/*
 * Contract for writing one value into a caller-supplied encoding context.
 */
package app.io.serial;

import java.io.IOException;

public interface ValueWriter<TValue, TContext> {
    void write(TValue value, TContext context) throws IOException;
}
