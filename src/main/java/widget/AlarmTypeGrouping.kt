package widget

import app.alarm.ActiveAlarm
import app.alarm.AlarmType

/**
 * Active alarms grouped by their alarm type, as Kotlin's `groupingBy { it.alarmType }` gives them.
 */
class AlarmTypeGrouping(private val alarms: List<ActiveAlarm>) : Grouping<Any?, AlarmType?> {
    override fun sourceIterator(): Iterator<Any?> = alarms.iterator()

    override fun keyOf(element: Any?): AlarmType? = (element as ActiveAlarm).alarmType
}
