/*
 * Koin definition body that ignores its scope and parameters and returns whatever
 * EventFlows.create builds from two fixed arguments. INSTANCE is the one shared object, and invoke
 * takes no other input.
 */
package app.di;

import app.events.factory.EventFlows;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * The arguments 0 and 6 are fixed here. ServiceModule binds the result as the singleton MutableSharedFlow.
 */
public final class AvailabilityFlowDefinition extends Lambda implements Function2 {
    public static final AvailabilityFlowDefinition INSTANCE = new AvailabilityFlowDefinition();

    public AvailabilityFlowDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // Both null checks run before create, so a null scope or holder throws even though neither
        // value is read afterwards.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return EventFlows.create(0, 6);
    }
}
