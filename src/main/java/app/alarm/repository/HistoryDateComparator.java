package app.alarm.repository;

import kotlin.jvm.internal.Intrinsics;

import app.alerts.HistoryAlarm;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class HistoryDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be HistoryAlarm, or the casts throw ClassCastException.
        HistoryAlarm second = (HistoryAlarm) b;
        // The key is a running alarm's start date, else its end date, so the newest come first.
        Boolean isContinue = second.getIsContinue();
        Boolean yes = Boolean.TRUE;
        String secondKey = Intrinsics.areEqual(isContinue, yes) ? second.getStartDate() : second.getEndDate();
        HistoryAlarm first = (HistoryAlarm) a;
        // Descending order of the chosen keys
        return ComparisonsKt.compareValues(secondKey, Intrinsics.areEqual(first.getIsContinue(), yes) ? first.getStartDate() : first.getEndDate());
    }
}
