/*
 * Option function that onOptions runs on a BeanDefinition. It replaces the definition's
 * secondaryTypes with a new list holding the old entries followed by one more KClass.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import app.websocket.SubscriptionListener;

/**
 * ServiceModule applies this to the second SubscriptionListener definition, appending
 * SubscriptionListener's class to its secondaryTypes.
 */
public final class SubscriptionListenerBinding extends Lambda implements Function1 {
    public static final SubscriptionListenerBinding INSTANCE = new SubscriptionListenerBinding();

    public SubscriptionListenerBinding() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        BeanDefinition singleOf = (BeanDefinition) receiver;
        Intrinsics.checkNotNullParameter(singleOf, "$this$singleOf");
        // CollectionsKt.plus returns a new list without checking for duplicates, so applying this
        // twice lists the class twice.
        singleOf.setSecondaryTypes(CollectionsKt.plus(singleOf.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SubscriptionListener.class)));
        return Unit.INSTANCE;
    }
}
