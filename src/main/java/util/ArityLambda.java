package util;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's compiled-lambda base class under the name the view model's Java handlers extend: the
 * constructor takes the lambda's arity. Raw, like the raw SingleArgFunction the handlers implement.
 */
@SuppressWarnings("rawtypes")
public abstract class ArityLambda extends Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
