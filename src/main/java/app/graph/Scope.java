package app.graph;

import android.util.SparseArray;

import app.eval.Handler;

import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import k0.d_2;

import q.b_2;
import q.h_2;

/**
 * Field types depend on the constructor. Scope(int) fills them for visit; the (Scope, Handler)
 * form gives map-based values and constants for variable lookup.
 */
public final class Scope {
    public final Object parent;
    public final Object handler;
    public final Cloneable values;
    public final Object constants;

    public Scope(int i) {
        if (i != 1) {
            this.parent = new d_2(10);
            this.handler = new h_2<>();
            this.values = new ArrayList<>();
            this.constants = new HashSet<>();
            return;
        }
        this.parent = new b_2<>();
        this.handler = new SparseArray<>();
        this.values = new q.e_2<>();
        this.constants = new b_2<>();
    }

    /**
     * Depth-first post-order: a key is appended only after every key it maps to in handler. For
     * example, A→B and B→C gives [C, B, A]. Keys already in list are skipped.
     */
    public final void visit(Object key, ArrayList list, HashSet visitedKeys) {
        if (list.contains(key)) {
            return;
        }
        // visitedKeys holds only the keys on the current path, so seeing one again means a cycle.
        if (visitedKeys.contains(key)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        } else {
            visitedKeys.add(key);

            ArrayList orDefault = (ArrayList) ((h_2) handler).getOrDefault(key, null);
            if (orDefault != null) {
                for (int i = 0; i < orDefault.size(); i++) {
                    visit(orDefault.get(i), list, visitedKeys);
                }
            }
            // Removing the key after recursion lets a dependency shared by two branches be reached
            // again without a false cycle report.
            visitedKeys.remove(key);

            list.add(key);
        }
    }

    public final Scope createChild() {
        return new Scope(this, (Handler) handler);
    }

    public final o_2 evaluate(o_2 context) {
        return ((Handler) handler).handle(this, context);
    }

    /**
     * Runs the statements in iterator order and stops at the first g_2 result, which it returns.
     * An empty expression yields o_2.a_4.
     */
    public final o_2 evaluateUntilReturn(e_2 expression) {
        o_2 result = o_2.a_4;

        Iterator it = expression.z();
        while (it.hasNext()) {
            result = ((Handler) handler).handle(this, expression.v((Integer) it.next()));
            if (result instanceof g_2) {
                break;
            }
        }
        return result;
    }

    /**
     * Searches this scope, then each parent in turn. It throws only when no scope in the chain
     * holds the name.
     */
    public final o_2 get(String identifier) {
        if (((Map) values).containsKey(identifier)) {
            return (o_2) ((Map) values).get(identifier);
        } else if (((Scope) parent) != null) {
            return ((Scope) parent).get(identifier);
        } else {
            throw new IllegalArgumentException(String.format("%s is not defined", identifier));
        }
    }

    /**
     * Writes only to this scope and never touches parents. A null value removes the local binding,
     * so a parent's binding of the same name becomes visible again.
     */
    public final void set(String identifier, o_2 v) {
        if (((Map) constants).containsKey(identifier)) {
            return;
        }
        if (v == null) {
            ((Map) values).remove(identifier);
        } else {
            ((Map) values).put(identifier, v);
        }
    }

    /**
     * Writes to the nearest scope that already holds the name; if none does, the name is defined
     * here. The constant check applies in the scope where the write lands.
     */
    public final void assign(String identifier, o_2 v) {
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

    /**
     * A child starts with empty maps and shares its parent's handler.
     */
    public Scope(Scope scope, Handler handler) {
        this.values = new HashMap();
        this.constants = new HashMap();
        this.parent = scope;
        this.handler = handler;
    }
}
