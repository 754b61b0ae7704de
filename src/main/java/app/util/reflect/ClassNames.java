/*
 * Memoizes the JVM binary class name for Kotlin class references in a process-wide concurrent map.
 */
package app.util.reflect;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassNames {

    // Caches the JVM class name looked up for each class
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static final String jvmName(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        // Get and put are separate steps, so two threads may both compute a name; both store the
        // same string.
        String name = (String) cache.get(kClass);
        if (name == null) {
            name = JvmClassMappingKt.getJavaClass(kClass).getName();
            cache.put(kClass, name);
        }
        return name;
    }
}
