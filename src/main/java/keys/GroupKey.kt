package keys

/** The key that active alarms are counted by: their alarm type. */
typealias GroupKey = app.alarm.AlarmType
