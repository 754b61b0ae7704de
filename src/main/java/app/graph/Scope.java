/*
 * Implements a lexical variable scope for an expression evaluator: each scope keeps its own
 * identifier-to-value map and constant names, and falls back to a parent scope for lookups and
 * assignment. Evaluation goes to a shared Handler that receives the scope, so nested statements
 * resolve names through this chain. Fields are typed Object and cast at each use.
 */
package app.graph;

import android.util.SparseArray;

import app.eval.Handler;

import com.google.android.gms.internal.measurement.MeasurementList;
import com.google.android.gms.internal.measurement.MeasurementReturn;
import com.google.android.gms.internal.measurement.MeasurementValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import androidx.core.util.Pools;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class Scope {
    public final Object parent;
    public final Object handler;
    public final Cloneable values;
    public final Object constants;

    /**
     * Fills the four slots with container objects rather than a parent scope and handler; argument
     * 1 picks one set of container types, any other value another.
     */
    public Scope(int i) {
        if (i != 1) {
            this.parent = new Pools.SimplePool<>(10);
            this.handler = new SimpleArrayMap<>();
            this.values = new ArrayList<>();
            this.constants = new HashSet<>();
            return;
        }
        this.parent = new ArrayMap<>();
        this.handler = new SparseArray<>();
        this.values = new androidx.collection.LongSparseArray<>();
        this.constants = new ArrayMap<>();
    }

    /**
     * Depth-first topological sort: each key is appended after its dependencies, so A depending on
     * B and B on C yields [C, B, A]. visitedKeys holds only the current path and keys already
     * listed are skipped, so a shared dependency is not a cycle, while A and B depending on each
     * other throws.
     */
    public final void visit(Object key, ArrayList list, HashSet visitedKeys) {
        if (list.contains(key)) {
            return;
        }
        if (visitedKeys.contains(key)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        } else {
            visitedKeys.add(key);

            ArrayList dependencies = (ArrayList) ((SimpleArrayMap) handler).getOrDefault(key, null);
            if (dependencies != null) {
                for (int i = 0; i < dependencies.size(); i++) {
                    visit(dependencies.get(i), list, visitedKeys);
                }
            }
            // Removing the key once its dependencies finish keeps visitedKeys a path rather than a
            // record of everything seen.
            visitedKeys.remove(key);

            list.add(key);
        }
    }

    /**
     * The child starts with empty values and constants, uses this scope as parent and shares the
     * handler.
     */
    public final Scope createChild() {
        return new Scope(this, (Handler) handler);
    }

    public final MeasurementValue evaluate(MeasurementValue context) {
        return ((Handler) handler).handle(this, context);
    }

    /**
     * Runs the statements in iterator order and stops at the first MeasurementReturn result, which
     * it returns. An empty expression yields MeasurementValue.UNDEFINED.
     */
    public final MeasurementValue evaluateUntilReturn(MeasurementList expression) {
        MeasurementValue result = MeasurementValue.UNDEFINED;

        Iterator it = expression.indexIterator();
        while (it.hasNext()) {
            // Without a return, result is the value of the last statement.
            result = ((Handler) handler).handle(this, expression.get((Integer) it.next()));
            if (result instanceof MeasurementReturn) {
                break;
            }
        }
        return result;
    }

    /**
     * Walks outward through parents until a scope defines the identifier; reaching the root
     * without it throws.
     */
    public final MeasurementValue get(String identifier) {
        if (((Map) values).containsKey(identifier)) {
            return (MeasurementValue) ((Map) values).get(identifier);
        } else if (((Scope) parent) != null) {
            return ((Scope) parent).get(identifier);
        } else {
            throw new IllegalArgumentException(String.format("%s is not defined", identifier));
        }
    }

    /**
     * Writes only to this scope, shadowing any parent binding; names in constants are ignored, and
     * a null value removes the local binding.
     */
    public final void set(String identifier, MeasurementValue v) {
        if (((Map) constants).containsKey(identifier)) {
            return;
        }
        if (v == null) {
            ((Map) values).remove(identifier);
        } else {
            ((Map) values).put(identifier, v);
        }
    }

    public final void assign(String identifier, MeasurementValue v) {
        // Writes locally when the name is local, there is no parent, or no ancestor defines it;
        // otherwise the nearest enclosing binding is updated, so a child assigning x held by its
        // parent changes the parent's value.
        if (((Map) values).containsKey(identifier) || ((Scope) parent) == null || !((Scope) parent).has(identifier)) {
            if (((Map) constants).containsKey(identifier)) {
                return;
            }
            if (v == null) {
                ((Map) values).remove(identifier);
            } else {
                ((Map) values).put(identifier, v);
            }
        } else {
            ((Scope) parent).assign(identifier, v);
        }
    }

    public final boolean has(String identifier) {
        if (((Map) values).containsKey(identifier)) {
            return true;
        }
        return ((Scope) parent) != null && ((Scope) parent).has(identifier);
    }

    public Scope(Scope scope, Handler handler) {
        this.values = new HashMap();
        this.constants = new HashMap();
        this.parent = scope;
        this.handler = handler;
    }
}
