package functions;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's one-argument function type under the name the view model's Java handlers implement.
 */
public interface SingleArgFunction<P, R> extends Function1<P, R> {
}
