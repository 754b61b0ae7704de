package app.di;

/**
 * Array order follows construction order: data, core, service, network, domain. Each module gets
 * its own t9.a, built with false.
 */
public final class ModuleDefinitions {
    public static final t9.a[] modules;

    // Each module is filled by running its definition lambda on a fresh module.
    static {
        DataModule dataModule = DataModule.INSTANCE;
        t9.a data = new t9.a(false);
        dataModule.p(data);
        CoreModule coreModule = CoreModule.INSTANCE;
        t9.a core = new t9.a(false);
        coreModule.p(core);
        ServiceModule serviceModule = ServiceModule.INSTANCE;
        t9.a service = new t9.a(false);
        serviceModule.p(service);
        NetworkModule networkModule = NetworkModule.INSTANCE;
        t9.a network = new t9.a(false);
        networkModule.p(network);
        DomainModule domainModule = DomainModule.INSTANCE;
        t9.a domain = new t9.a(false);
        domainModule.p(domain);
        modules = new t9.a[]{data, core, service, network, domain};
    }
}
