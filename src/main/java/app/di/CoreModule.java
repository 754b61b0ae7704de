package app.di;

import api.AlarmApi;
import api.AlarmRegistry;
import api.ChannelApi;
import api.TopicSubscriber;

import java.util.HashSet;

/**
 * Registers four singletons under the root qualifier. All four are built from the z9.b0_2 instance
 * bound in NetworkModule.
 */
public final class CoreModule extends a8.m_2 implements z7.l_2 {
    public static final CoreModule INSTANCE = new CoreModule();

    public CoreModule() {
        super(1);
    }

    @Override
    public final Object p(Object receiver) {
        t9.a module = (t9.a) receiver;
        a8.l_2.f(module, "$this$module");
        ApiClientDefinition apiClientDefinition = ApiClientDefinition.INSTANCE;
        p9.c_2 singleton = p9.c_2.Singleton;
        a8.d_2 alarmApiClass = a8.y_2.a(AlarmApi.class);
        v9.b_2 rootQualifier = w9.b_2.c;
        r9.c_2 alarmApiFactory = a8.k_2.e(new p9.a<>(rootQualifier, alarmApiClass, apiClientDefinition, singleton), module);
        HashSet eagerFactories = module.c;
        boolean createdAtStart = module.a;
        // A factory goes into the set module.c only when module.a is true. Every registration
        // below repeats this check after creating its factory.
        if (createdAtStart) {
            eagerFactories.add(alarmApiFactory);
        }
        AlarmRegistryDefinition alarmRegistryDefinition = AlarmRegistryDefinition.INSTANCE;
        a8.d_2 alarmRegistryClass = a8.y_2.a(AlarmRegistry.class);
        r9.c_2 alarmRegistryFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, alarmRegistryClass, alarmRegistryDefinition, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(alarmRegistryFactory);
        }
        ChannelApiDefinition channelApiDefinition = ChannelApiDefinition.INSTANCE;
        a8.d_2 channelApiClass = a8.y_2.a(ChannelApi.class);
        r9.c_2 channelApiFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, channelApiClass, channelApiDefinition, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(channelApiFactory);
        }
        TopicSubscriberDefinition topicSubscriberDefinition = TopicSubscriberDefinition.INSTANCE;
        a8.d_2 topicSubscriberClass = a8.y_2.a(TopicSubscriber.class);
        r9.c_2 topicSubscriberFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, topicSubscriberClass, topicSubscriberDefinition, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(topicSubscriberFactory);
        }
        return o7.j_2.a;
    }
}
