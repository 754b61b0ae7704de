package app.util;

import android.content.Context;

import com.stfalcon.ukrainealarm.map.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.alarm.ActiveAlarm;
import app.alarm.Alarm;
import app.alarm.AlarmType;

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

    /** An alarm type's colour on the map, the legend and the history. */
    public static int getAlarmTypeColorRes(AlarmType type) {
        switch (type) {
            case ARTILLERY: return R.color.alarm_artillery;
            case AIR: return R.color.alarm_air;
            case CHEMICAL: return R.color.alarm_chemical;
            case NUCLEAR: return R.color.alarm_nuclear;
            case URBAN_FIGHTS: return R.color.alarm_urban_fights;
            case SEVERAL_ALARMS: return R.color.alarm_several_alarms;
            default: return R.color.alarm_none;
        }
    }

    /** An alarm type's title. */
    public static int getAlarmTypeTitleRes(AlarmType type) {
        switch (type) {
            case ARTILLERY: return R.string.alarm_type_artillery;
            case AIR: return R.string.alarm_type_air;
            case CHEMICAL: return R.string.alarm_type_chemical;
            case NUCLEAR: return R.string.alarm_type_nuclear;
            case URBAN_FIGHTS: return R.string.alarm_type_urban_fights;
            case SEVERAL_ALARMS: return R.string.alarm_type_several_alarms;
            default: return R.string.alarm_type_none;
        }
    }

    /** The icon of an alarm of this type that is still running. */
    public static int getAlarmTypeActiveIconRes(AlarmType type) {
        switch (type) {
            case ARTILLERY: return R.drawable.ic_alarm_artillery_active;
            case AIR: return R.drawable.ic_alarm_air_active;
            case CHEMICAL: return R.drawable.ic_alarm_chemical_active;
            case NUCLEAR: return R.drawable.ic_alarm_nuclear_active;
            case URBAN_FIGHTS: return R.drawable.ic_alarm_urban_fights_active;
            case SEVERAL_ALARMS: return R.drawable.ic_alarm_several_alarms_active;
            default: return R.drawable.ic_alarm_none_active;
        }
    }

    /** The icon of an alarm of this type that has ended. */
    public static int getAlarmTypeInactiveIconRes(AlarmType type) {
        switch (type) {
            case ARTILLERY: return R.drawable.ic_alarm_artillery_ended;
            case AIR: return R.drawable.ic_alarm_air_ended;
            case CHEMICAL: return R.drawable.ic_alarm_chemical_ended;
            case NUCLEAR: return R.drawable.ic_alarm_nuclear_ended;
            case URBAN_FIGHTS: return R.drawable.ic_alarm_urban_fights_ended;
            case SEVERAL_ALARMS: return R.drawable.ic_alarm_several_alarms_ended;
            default: return R.drawable.ic_alarm_none_ended;
        }
    }

    /** A date as the history lists show it. */
    public static String formatDate(Date date, Context context) {
        return new SimpleDateFormat(context.getString(R.string.alarm_date_format), Locale.getDefault()).format(date);
    }

    /** A one-digit count of days, hours or minutes with a leading zero: "5" gives "05". */
    public static String addLeadingZero(Context context, String value) {
        return value.length() == 1 ? "0" + value : value;
    }

    /** Whether a region's running alarms are all of one type (tinted), not several (striped). */
    public static boolean hasSingleAlarmType(Alarm alarm) {
        Set<AlarmType> types = new HashSet<>();
        for (ActiveAlarm active : alarm.activeAlarms) {
            types.add(active.alarmType);
        }
        return types.size() <= 1;
    }
}
