package app.di;

import java.util.HashSet;

import app.alarm.repository.AlarmRepositoryImpl;
import app.alarm.repository.ChannelRepositoryImpl;
import app.alarm.repository.FirebaseSocketRepositoryImpl;
import app.alarm.repository.TaskHolder;
import app.alarm.repository.WebSocketRepositoryImpl;

/**
 * Each singleton is registered and then passed with its module to h4.a.A together with a
 * registration object. Definition names do not match the bound types.
 */
public final class DataModule extends a8.m_2 implements z7.l_2 {
    public static final DataModule INSTANCE = new DataModule();

    public DataModule() {
        super(1);
    }

    @Override
    public final Object p(Object receiver) {
        t9.a module = (t9.a) receiver;
        a8.l_2.f(module, "$this$module");
        ReminderSchedulerRegistration reminderSchedulerRegistration = ReminderSchedulerRegistration.INSTANCE;
        AlarmLocalSourceDefinition alarmLocalSourceDefinition = new AlarmLocalSourceDefinition();
        p9.c_2 singleton = p9.c_2.Singleton;
        a8.d_2 alarmRepositoryClass = a8.y_2.a(AlarmRepositoryImpl.class);
        v9.b_2 rootQualifier = w9.b_2.c;
        // AlarmLocalSourceDefinition supplies the AlarmRepositoryImpl binding.
        r9.c_2 alarmRepositoryFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, alarmRepositoryClass, alarmLocalSourceDefinition, singleton), module);
        HashSet eagerFactories = module.c;
        boolean createdAtStart = module.a;
        if (createdAtStart) {
            eagerFactories.add(alarmRepositoryFactory);
        }
        // This call needs the factory created just above, so it must stay after the registration
        // it refers to.
        h4.a.A(new p9.d_2<>(module, alarmRepositoryFactory), reminderSchedulerRegistration);
        NotificationHelperRegistration notificationHelperRegistration = NotificationHelperRegistration.INSTANCE;
        AlarmSyncDefinition alarmSyncDefinition = new AlarmSyncDefinition();
        a8.d_2 webSocketRepositoryClass = a8.y_2.a(WebSocketRepositoryImpl.class);
        // AlarmSyncDefinition supplies WebSocketRepositoryImpl.
        r9.c_2 webSocketRepositoryFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, webSocketRepositoryClass, alarmSyncDefinition, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(webSocketRepositoryFactory);
        }
        h4.a.A(new p9.d_2<>(module, webSocketRepositoryFactory), notificationHelperRegistration);
        ServiceRegistryRegistration serviceRegistryRegistration = ServiceRegistryRegistration.INSTANCE;
        PreferencesUseCaseDefinition preferencesUseCaseDefinition = new PreferencesUseCaseDefinition();
        a8.d_2 taskHolderClass = a8.y_2.a(TaskHolder.class);
        // PreferencesUseCaseDefinition supplies TaskHolder, and SettingsUseCaseDefinition supplies
        // ChannelRepositoryImpl below.
        r9.c_2 taskHolderFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, taskHolderClass, preferencesUseCaseDefinition, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(taskHolderFactory);
        }
        h4.a.A(new p9.d_2<>(module, taskHolderFactory), serviceRegistryRegistration);
        ForegroundServiceRegistration foregroundServiceRegistration = ForegroundServiceRegistration.INSTANCE;
        SettingsUseCaseDefinition settingsUseCaseDefinition = new SettingsUseCaseDefinition();
        a8.d_2 channelRepositoryClass = a8.y_2.a(ChannelRepositoryImpl.class);
        r9.c_2 channelRepositoryFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, channelRepositoryClass, settingsUseCaseDefinition, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(channelRepositoryFactory);
        }
        h4.a.A(new p9.d_2<>(module, channelRepositoryFactory), foregroundServiceRegistration);
        BootReceiverRegistration bootReceiverRegistration = BootReceiverRegistration.INSTANCE;
        AlarmRepositoryDefinition alarmRepositoryDefinition = new AlarmRepositoryDefinition();
        a8.d_2 firebaseSocketRepositoryClass = a8.y_2.a(FirebaseSocketRepositoryImpl.class);
        // AlarmRepositoryDefinition supplies FirebaseSocketRepositoryImpl and needs
        // TopicSubscriber and TokenStore from other modules.
        r9.c_2 firebaseSocketRepositoryFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, firebaseSocketRepositoryClass, alarmRepositoryDefinition, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(firebaseSocketRepositoryFactory);
        }
        h4.a.A(new p9.d_2<>(module, firebaseSocketRepositoryFactory), bootReceiverRegistration);
        return o7.j_2.a;
    }
}
