/*
 * Koin options block that widens a bean definition so it can also be looked up as EventListener.
 * invoke casts its argument to BeanDefinition, checks it, and replaces secondaryTypes with a new
 * list ending in EventListener's class. Its only effect is that change.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import app.socket.EventListener;

/**
 * ServiceModule applies this to the first WebsocketListener definition, appending
 * EventListener's class to that definition's secondaryTypes.
 */
public final class EventListenerBinding extends Lambda implements Function1 {
    public static final EventListenerBinding INSTANCE = new EventListenerBinding();

    public EventListenerBinding() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        // A receiver of another type throws ClassCastException here, before the null check is
        // reached.
        BeanDefinition singleOf = (BeanDefinition) receiver;
        Intrinsics.checkNotNullParameter(singleOf, "$this$singleOf");
        singleOf.setSecondaryTypes(CollectionsKt.plus(singleOf.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(EventListener.class)));
        return Unit.INSTANCE;
    }
}
