/*
 * Koin options block that makes a bean definition also resolvable as SubscriptionEventListener.
 * invoke casts its argument to BeanDefinition, checks it, and sets secondaryTypes to a new list:
 * the old entries followed by SubscriptionEventListener's class. It returns Unit.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import socket.SubscriptionEventListener;

/**
 * ServiceModule applies this to the first SubscriptionListener definition, appending SubscriptionEventListener's
 * class to its secondaryTypes.
 */
public final class SubscriptionEventListenerBinding extends Lambda implements Function1 {
    /**
     * The object holds no state, so this one instance can be applied to any number of definitions.
     */
    public static final SubscriptionEventListenerBinding INSTANCE = new SubscriptionEventListenerBinding();

    public SubscriptionEventListenerBinding() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        BeanDefinition singleOf = (BeanDefinition) receiver;
        Intrinsics.checkNotNullParameter(singleOf, "$this$singleOf");
        singleOf.setSecondaryTypes(CollectionsKt.plus(singleOf.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SubscriptionEventListener.class)));
        return Unit.INSTANCE;
    }
}
