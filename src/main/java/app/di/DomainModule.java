package app.di;

import java.util.HashSet;

import app.storage.AlarmProvider;
import app.storage.ChannelsProvider;
import app.storage.LastRequestStore;
import app.storage.RegionsLoader;
import app.storage.TokenStore;

/**
 * Registers five storage types as singletons under the root qualifier. Each definition object is
 * created here with new rather than taken from a shared INSTANCE.
 */
public final class DomainModule extends a8.m_2 implements z7.l_2 {
    public static final DomainModule INSTANCE = new DomainModule();

    public DomainModule() {
        super(1);
    }

    @Override
    public final Object p(Object receiver) {
        t9.a module = (t9.a) receiver;
        a8.l_2.f(module, "$this$module");
        CacheStoreSingle cacheStoreSingle = new CacheStoreSingle();
        p9.c_2 singleton = p9.c_2.Singleton;
        a8.d_2 alarmProviderClass = a8.y_2.a(AlarmProvider.class);
        v9.b_2 rootQualifier = w9.b_2.c;
        // TokenStore, registered below, is resolved by AlarmRepositoryDefinition in DataModule.
        r9.c_2 alarmProviderFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, alarmProviderClass, cacheStoreSingle, singleton), module);
        HashSet eagerFactories = module.c;
        boolean createdAtStart = module.a;
        // A factory is added to module.c only when module.a is true. The same check follows each
        // registration below.
        if (createdAtStart) {
            eagerFactories.add(alarmProviderFactory);
        }
        PreferenceStoreSingle preferenceStoreSingle = new PreferenceStoreSingle();
        a8.d_2 regionsLoaderClass = a8.y_2.a(RegionsLoader.class);
        r9.c_2 regionsLoaderFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, regionsLoaderClass, preferenceStoreSingle, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(regionsLoaderFactory);
        }
        FileStoreSingle fileStoreSingle = new FileStoreSingle();
        a8.d_2 lastRequestStoreClass = a8.y_2.a(LastRequestStore.class);
        r9.c_2 lastRequestStoreFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, lastRequestStoreClass, fileStoreSingle, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(lastRequestStoreFactory);
        }
        DataStoreSingle dataStoreSingle = new DataStoreSingle();
        a8.d_2 tokenStoreClass = a8.y_2.a(TokenStore.class);
        r9.c_2 tokenStoreFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, tokenStoreClass, dataStoreSingle, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(tokenStoreFactory);
        }
        SettingsStoreSingle settingsStoreSingle = new SettingsStoreSingle();
        a8.d_2 channelsProviderClass = a8.y_2.a(ChannelsProvider.class);
        r9.c_2 channelsProviderFactory = a8.k_2.e(
                new p9.a<>(rootQualifier, channelsProviderClass, settingsStoreSingle, singleton), module);
        if (createdAtStart) {
            eagerFactories.add(channelsProviderFactory);
        }
        return o7.j_2.a;
    }
}
