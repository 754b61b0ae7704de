package app.eval;

import app.graph.Scope;

import com.google.android.gms.internal.measurement.MeasurementValue;

/**
 * The measurement expression interpreter: evaluates one statement in a scope.
 */
public interface Handler {
    MeasurementValue handle(Scope scope, MeasurementValue statement);
}
