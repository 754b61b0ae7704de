/*
 * Koin definition body that builds a TaskHolder around the RegionsLoader found in the calling
 * scope, ignoring any call parameters.
 */
package app.di;

import kotlin.jvm.internal.Reflection;

import app.alarm.repository.TaskHolder;
import app.storage.RegionsLoader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class TaskHolderDefinition extends Lambda<TaskHolder> implements Function2<Scope, ParametersHolder, TaskHolder> {
    public TaskHolderDefinition() {
        // Arity 2 matches invoke's Scope and ParametersHolder arguments.
        super(2);
    }

    @Override
    public final TaskHolder invoke(Scope scope, ParametersHolder params) {
        // The RegionsLoader is resolved through Scope.get on this call's receiver. It is the only
        // dependency.
        RegionsLoader regionsLoader = (RegionsLoader) scope.get(Reflection.getOrCreateKotlinClass(RegionsLoader.class), null, null);
        // The loader lookup runs first, so a scope without a RegionsLoader fails before any
        // TaskHolder is built.
        return new TaskHolder(regionsLoader);
    }
}
