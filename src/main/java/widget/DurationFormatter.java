package widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.stfalcon.ukrainealarm.map.R;

/**
 * The end of a span of time as the alarm history's date line shows it after the start: the time alone when the span
 * ends on the day it began, the whole date otherwise, nothing when it has no end.
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    @NonNull
    public static String format(@Nullable Date end, @Nullable Date start, @NonNull ContextResources resources) {
        if (end == null) return "";
        String pattern = start != null && sameDay(start, end) ? "HH:mm" : resources.getString(R.string.alarm_date_format);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(end);
    }

    private static boolean sameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
