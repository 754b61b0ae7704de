package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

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
}
