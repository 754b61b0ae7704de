package app.util.reflect;

import app.util.e_2;
import app.util.l_2;

import g8.b_2;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassNames {

    // Caches the JVM class name looked up for each class
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * Concurrent misses may each compute and store the name. Entries are never removed.
     */
    public static final String jvmName(b_2<?> kClass) {
        l_2.f(kClass, "<this>");
        String str = (String) cache.get(kClass);
        if (str == null) {
            str = e_2.t(kClass).getName();
            cache.put(kClass, str);
        }
        return str;
    }
}
