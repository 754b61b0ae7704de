package app.di;

import org.koin.core.module.Module;

/**
 * Array order follows construction order: data, core, service, network, domain. Each module gets
 * its own module.Module, built with false.
 */
public final class ModuleDefinitions {
    public static final Module[] modules;

    // Each module is filled by running its definition lambda on a fresh module.
    static {
        DataModule dataModule = DataModule.INSTANCE;
        Module data = new Module(false);
        dataModule.invoke(data);
        CoreModule coreModule = CoreModule.INSTANCE;
        Module core = new Module(false);
        coreModule.invoke(core);
        ServiceModule serviceModule = ServiceModule.INSTANCE;
        Module service = new Module(false);
        serviceModule.invoke(service);
        NetworkModule networkModule = NetworkModule.INSTANCE;
        Module network = new Module(false);
        networkModule.invoke(network);
        DomainModule domainModule = DomainModule.INSTANCE;
        Module domain = new Module(false);
        domainModule.invoke(domain);
        modules = new Module[]{data, core, service, network, domain};
    }
}
