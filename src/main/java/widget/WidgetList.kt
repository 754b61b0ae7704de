package widget

import app.alarm.ActiveAlarm
import app.alarm.AlarmType

/**
 * Active alarms grouped by their alarm type, as Kotlin's `groupingBy { it.alarmType }` gives them,
 * under the name the view model's Java makes them by.
 */
class WidgetList(private val alarms: List<ActiveAlarm>) : Grouping<Any?, AlarmType?> {
    override fun sourceIterator(): Iterator<Any?> = alarms.iterator()

    override fun keyOf(element: Any?): AlarmType? = (element as ActiveAlarm).alarmType
}
