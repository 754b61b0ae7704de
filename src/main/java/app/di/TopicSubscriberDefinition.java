/*
 * Supplies TopicSubscriber to Koin by resolving retrofit2.Retrofit from the receiver scope and
 * returning the proxy that Retrofit.create generates for that interface. The parameters holder is
 * checked for null but otherwise unused.
 */
package app.di;

import api.TopicSubscriber;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Builds TopicSubscriber from the scope's retrofit2.Retrofit instance. FirebaseSocketRepositoryDefinition later
 * resolves it.
 */
public final class TopicSubscriberDefinition extends Lambda<TopicSubscriber> implements Function2<Scope, ParametersHolder, TopicSubscriber> {
    public static final TopicSubscriberDefinition INSTANCE = new TopicSubscriberDefinition();

    public TopicSubscriberDefinition() {
        super(2);
    }

    @Override
    public final TopicSubscriber invoke(Scope receiver, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Retrofit is a factory binding in NetworkModule, so this builds its own Retrofit. As a
        // singleton definition in CoreModule, that happens only on the first request.
        Object objCreate = ((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(TopicSubscriber.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "create(...)");
        return (TopicSubscriber) objCreate;
    }
}
