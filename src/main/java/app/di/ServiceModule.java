package app.di;

import java.util.HashSet;

import app.socket.AlarmSettings;
import app.socket.RegionAlarmSource;
import app.websocket.SubscriptionListener;
import app.websocket.WebsocketListener;

/**
 * Mixes singleton bindings, which go through a8.k_2.e and may be added to the eager set, with
 * factory bindings, which go through module.a and are never added.
 */
public final class ServiceModule extends a8.m_2 implements z7.l_2 {
    public static final ServiceModule INSTANCE = new ServiceModule();

    public ServiceModule() {
        super(1);
    }

    @Override
    public final Object p(Object receiver) {
        t9.a module = (t9.a) receiver;
        a8.l_2.f(module, "$this$module");
        RandomRangeDefinition randomRangeDefinition = RandomRangeDefinition.INSTANCE;
        p9.c_2 singleton = p9.c_2.Singleton;
        a8.d_2 rangeClass = a8.y_2.a(m8.c_2.class);
        v9.b_2 rootQualifier = w9.b_2.c;
        // The range from RandomRangeDefinition is bound as m8.c_2.
        r9.c_2 rangeFactory = a8.k_2.e(new p9.a<>(rootQualifier, rangeClass, randomRangeDefinition, singleton), module);
        HashSet eagerFactories = module.c;
        boolean createdAtStart = module.a;
        if (createdAtStart) {
            eagerFactories.add(rangeFactory);
        }
        AlarmPreferenceStoreBinding alarmPreferenceStoreBinding = AlarmPreferenceStoreBinding.INSTANCE;
        ApiDataSourceDefinition apiDataSourceDefinition = new ApiDataSourceDefinition();
        a8.d_2 websocketListenerClass = a8.y_2.a(WebsocketListener.class);
        // Bound as WebsocketListener. AlarmPreferenceStoreBinding, applied right after, appends
        // AlarmPreferenceStore's class to this definition's f.
        r9.c_2 apiDataSourceFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, websocketListenerClass, apiDataSourceDefinition, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(apiDataSourceFactory);
        }
        // Each h4.a.A call takes the factory created just before it, so a binding object must
        // follow its own registration.
        h4.a.A(new p9.d_2<>(module, apiDataSourceFactory), alarmPreferenceStoreBinding);
        WebsocketListenerBinding websocketListenerBinding = WebsocketListenerBinding.INSTANCE;
        ApiDataSourceSingle apiDataSourceSingle = new ApiDataSourceSingle();
        a8.d_2 websocketListenerClass2 = a8.y_2.a(WebsocketListener.class);
        // A second singleton keyed by WebsocketListener's class, followed by
        // WebsocketListenerBinding.
        r9.c_2 apiDataSourceSingleFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, websocketListenerClass2, apiDataSourceSingle, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(apiDataSourceSingleFactory);
        }
        h4.a.A(new p9.d_2<>(module, apiDataSourceSingleFactory), websocketListenerBinding);
        SocketStoreBinding socketStoreBinding = SocketStoreBinding.INSTANCE;
        AlarmRepositorySingle alarmRepositorySingle = new AlarmRepositorySingle();
        a8.d_2 subscriptionListenerClass = a8.y_2.a(SubscriptionListener.class);
        // Bound as SubscriptionListener and followed by SocketStoreBinding, which appends
        // SocketStore's class to this definition's f.
        r9.c_2 alarmRepositorySingleFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, subscriptionListenerClass, alarmRepositorySingle, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(alarmRepositorySingleFactory);
        }
        h4.a.A(new p9.d_2<>(module, alarmRepositorySingleFactory), socketStoreBinding);
        SubscriptionListenerBinding subscriptionListenerBinding = SubscriptionListenerBinding.INSTANCE;
        SubscriptionListenerDefinition subscriptionListenerDefinition = new SubscriptionListenerDefinition();
        a8.d_2 subscriptionListenerClass2 = a8.y_2.a(SubscriptionListener.class);
        // A second singleton keyed by SubscriptionListener's class, followed by
        // SubscriptionListenerBinding.
        r9.c_2 subscriptionListenerFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, subscriptionListenerClass2, subscriptionListenerDefinition, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(subscriptionListenerFactory);
        }
        h4.a.A(new p9.d_2<>(module, subscriptionListenerFactory), subscriptionListenerBinding);
        ObjectFactory objectFactory = new ObjectFactory();
        p9.c_2 factory = p9.c_2.Factory;
        a8.d_2 alarmSettingsClass = a8.y_2.a(AlarmSettings.class);
        // AlarmSettings uses p9.c_2.Factory, so module.a is used and the eager set is skipped.
        p9.a alarmSettingsDefinition = new p9.a<>(rootQualifier, alarmSettingsClass, objectFactory, factory);
        module.a(new r9.a<>(alarmSettingsDefinition));
        WebSocketUrlDefinition webSocketUrlDefinition = WebSocketUrlDefinition.INSTANCE;
        a8.d_2 stringClass = a8.y_2.a(String.class);
        // This is the only String binding under the root qualifier here. Any other String
        // singleton with that qualifier would share its key.
        r9.c_2 webSocketUrlFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, stringClass, webSocketUrlDefinition, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(webSocketUrlFactory);
        }
        AlarmServiceFactory alarmServiceFactory = new AlarmServiceFactory();
        a8.d_2 regionAlarmSourceClass = a8.y_2.a(RegionAlarmSource.class);
        // RegionAlarmSource also uses p9.c_2.Factory through module.a.
        p9.a regionAlarmSourceDefinition = new p9.a<>(rootQualifier, regionAlarmSourceClass, alarmServiceFactory, factory);
        module.a(new r9.a<>(regionAlarmSourceDefinition));
        return o7.j_2.a;
    }
}
