package app.alarm.repository;

import app.channel.ChatMessage;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Passing b's date first reverses the order compareValues gives.
        return ComparisonsKt.compareValues(((ChatMessage) b).date, ((ChatMessage) a).date);
    }
}
