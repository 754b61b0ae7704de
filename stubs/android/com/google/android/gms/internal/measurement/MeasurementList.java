// Stand-in for play-services-measurement's internal list value (obfuscated in that library itself,
// and not on the build's class path): the statements that app/graph/Scope runs, by index.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MeasurementList implements MeasurementValue {
    private final List<MeasurementValue> elements = new ArrayList<>();

    public MeasurementList(MeasurementValue... elements) {
        for (MeasurementValue element : elements) {
            this.elements.add(element);
        }
    }

    /** The indexes of the elements, in order. */
    public Iterator<Integer> indexIterator() {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            indexes.add(i);
        }
        return indexes.iterator();
    }

    public MeasurementValue get(int index) {
        return elements.get(index);
    }
}
