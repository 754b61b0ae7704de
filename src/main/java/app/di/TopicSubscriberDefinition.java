package app.di;

import api.TopicSubscriber;

/**
 * Builds TopicSubscriber from the scope's z9.b0_2 instance. AlarmRepositoryDefinition later
 * resolves it.
 */
public final class TopicSubscriberDefinition extends a8.m_2 implements z7.p_2 {
    public static final TopicSubscriberDefinition INSTANCE = new TopicSubscriberDefinition();

    public TopicSubscriberDefinition() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object parameters) {
        Object objCreate = ((z9.b0_2) androidx.activity.f_2.b((x9.a) receiver, "$this$single", (u9.a) parameters, "it",
                z9.b0_2.class, null, null)).b(TopicSubscriber.class);
        a8.l_2.e(objCreate, "create(...)");
        return (TopicSubscriber) objCreate;
    }
}
