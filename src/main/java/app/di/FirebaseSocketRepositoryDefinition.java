/*
 * Builds a FirebaseSocketRepositoryImpl from two bindings resolved in the receiver scope; the
 * parameters argument is ignored.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

import api.TopicSubscriber;
import app.alarm.repository.FirebaseSocketRepositoryImpl;
import app.storage.TokenStore;

/**
 * DataModule binds this result as FirebaseSocketRepositoryImpl, matching the class name.
 */
public final class FirebaseSocketRepositoryDefinition extends Lambda implements Function2 {
    public FirebaseSocketRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Unlike the typed definitions, this one casts the receiver without a null check.
        Scope scope = (Scope) receiver;
        // Lookups run in this order. If TopicSubscriber has no binding, scope.get throws and
        // TokenStore is never looked up.
        TopicSubscriber topicSubscriber = (TopicSubscriber) scope.get(Reflection.getOrCreateKotlinClass(TopicSubscriber.class), null, null);
        TokenStore tokenStore = (TokenStore) scope.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null);
        return new FirebaseSocketRepositoryImpl(topicSubscriber, tokenStore);
    }
}
