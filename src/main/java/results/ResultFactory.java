package results;

import kotlin.ResultKt;

/**
 * Kotlin's createFailure: the value of a failed kotlin.Result.
 */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
