package widget;

import java.util.Iterator;
import java.util.List;

import app.alarm.ActiveAlarm;
import app.alarm.AlarmType;
import kotlin.collections.Grouping;

/**
 * A district's running alarms grouped by their type, so that MapWidgetKt counts the types it has.
 */
public final class AlarmsKeyFunction implements Grouping<ActiveAlarm, AlarmType> {
    public final List<ActiveAlarm> alarms;

    public AlarmsKeyFunction(List<ActiveAlarm> alarms) {
        this.alarms = alarms;
    }

    @Override
    public Iterator<ActiveAlarm> sourceIterator() {
        return alarms.iterator();
    }

    @Override
    public AlarmType keyOf(ActiveAlarm element) {
        return element.alarmType;
    }
}
