package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Dates as the app reads and shows them.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * The format of the server's timestamps, the one GsonFactory gives Gson. A new instance each
     * call, since SimpleDateFormat is not thread-safe.
     */
    public static DateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
    }

    /**
     * Runs a suspending block in the given context, as the use cases call kotlinx's withContext.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
