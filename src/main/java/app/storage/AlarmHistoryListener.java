/*
 * Reacts to changes of the "history_alarms" preference by reloading the alarm history from its
 * AlarmProvider and publishing it on that provider's historyFlow.
 */
package app.storage;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class AlarmHistoryListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AlarmProvider owner;

    public AlarmHistoryListener(AlarmProvider alarmProvider) {
        this.owner = alarmProvider;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AlarmProvider alarmProvider = this.owner;
        if ("history_alarms".equals(key)) {
            ArrayList history = alarmProvider.loadHistory();
            // A null history, such as when nothing is stored, is not published.
            if (history != null) {
                alarmProvider.historyFlow.publish(history);
            }
        }
    }
}
