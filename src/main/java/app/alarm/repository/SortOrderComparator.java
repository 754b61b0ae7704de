package app.alarm.repository;

import app.channel.ChatMessage;

import n2.ExceptionUtils;

import java.util.Comparator;

public final class SortOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Passing b's date first reverses the order ExceptionUtils.s gives.
        return ExceptionUtils.s(((ChatMessage) b).date, ((ChatMessage) a).date);
    }
}
