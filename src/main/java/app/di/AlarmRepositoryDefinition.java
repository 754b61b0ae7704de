package app.di;

import api.TopicSubscriber;
import app.alarm.repository.FirebaseSocketRepositoryImpl;
import app.storage.TokenStore;

/**
 * DataModule binds this result as FirebaseSocketRepositoryImpl, despite the class name.
 */
public final class AlarmRepositoryDefinition extends a8.m_2 implements z7.p_2 {
    public AlarmRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object parameters) {
        // TopicSubscriber comes from CoreModule and TokenStore from DomainModule, so both modules
        // must be loaded for this to resolve.
        x9.a scope = (x9.a) receiver;
        Object subscriber = androidx.activity.f_2.b(scope, "$this$single", (u9.a) parameters, "it",
                TopicSubscriber.class, null, null);
        TokenStore tokenStore = (TokenStore) scope.a(null, a8.y_2.a(TokenStore.class), null);
        TopicSubscriber topicSubscriber = (TopicSubscriber) subscriber;
        return new FirebaseSocketRepositoryImpl(topicSubscriber, tokenStore);
    }
}
