package logging.core;

import timber.log.Timber;

/**
 * The view model's name for logging a failure: Timber's error log.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
