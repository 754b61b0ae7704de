package app.di2;

public final class AppModules {

    public static final t9.a[] modules;

    static {
        DataModuleConfig config = DataModuleConfig.INSTANCE;
        // Built once when the class loads, and filled with all definitions before the array is
        // published.
        t9.a module = new t9.a(false);
        config.p(module);
        modules = new t9.a[]{module};
    }
}
