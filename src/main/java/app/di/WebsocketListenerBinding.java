package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import app.websocket.WebsocketListener;
import app.socket.EventListener;

/**
 * ServiceModule applies this to the second WebsocketListener definition, appending
 * EventListener's class, so the socket client and the repository share this listener.
 */
public final class WebsocketListenerBinding extends Lambda implements Function1 {
    public static final WebsocketListenerBinding INSTANCE = new WebsocketListenerBinding();

    public WebsocketListenerBinding() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        BeanDefinition singleOf = (BeanDefinition) receiver;
        Intrinsics.checkNotNullParameter(singleOf, "$this$singleOf");
        singleOf.setSecondaryTypes(CollectionsKt.plus(singleOf.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(EventListener.class)));
        return Unit.INSTANCE;
    }
}
