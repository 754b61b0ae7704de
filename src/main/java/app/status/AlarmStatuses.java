package app.status;

import app.alarm.Alarm;
import app.alarm.HistoryAlarm;
import notification.model.MapNotifications;
import notification.model.MigAlert;

import java.util.List;
import java.util.Objects;

/**
 * One statuses snapshot: the server's version (its lastUpdate), the regions' alarms, the states'
 * history, the map's threat notifications and the MiG alerts.
 */
public final class AlarmStatuses {
    /** Not final: the map screen's view model carries the version it holds over to a new snapshot. */
    public Long version;
    public final List<Alarm> alarms;
    public final List<HistoryAlarm> history;
    public final MapNotifications notifications;
    public final List<MigAlert> migAlerts;

    public AlarmStatuses(Long version, List<Alarm> alarms, List<HistoryAlarm> history, MapNotifications notifications, List<MigAlert> migAlerts) {
        this.version = version;
        this.alarms = alarms;
        this.history = history;
        this.notifications = notifications;
        this.migAlerts = migAlerts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlarmStatuses that)) return false;
        return Objects.equals(version, that.version) && Objects.equals(alarms, that.alarms)
                && Objects.equals(history, that.history) && Objects.equals(notifications, that.notifications)
                && Objects.equals(migAlerts, that.migAlerts);
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, alarms, history, notifications, migAlerts);
    }

    @Override
    public String toString() {
        return "AlarmStatuses(version=" + version + ", alarms=" + alarms + ", history=" + history + ", notifications=" + notifications + ", migAlerts=" + migAlerts + ')';
    }
}
