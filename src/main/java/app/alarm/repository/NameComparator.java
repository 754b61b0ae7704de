package app.alarm.repository;

import app.util.l_2;

import app.alerts.HistoryAlarm;

import n2.ExceptionUtils;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be HistoryAlarm, or the casts throw ClassCastException.
        HistoryAlarm second = (HistoryAlarm) b;
        Boolean showSecondary = second.getShowSecondaryName();
        Boolean yes = Boolean.TRUE;
        String secondKey = l_2.a(showSecondary, yes) ? second.getSecondaryName() : second.getName();
        HistoryAlarm first = (HistoryAlarm) a;
        // Descending order of the chosen keys
        return ExceptionUtils.s(secondKey, l_2.a(first.getShowSecondaryName(), yes) ? first.getSecondaryName() : first.getName());
    }
}
