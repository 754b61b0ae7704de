/*
 * Builds the single Koin module array when the class loads, by letting UseCaseModule fill one
 * fresh module.
 */
package app.di;

import org.koin.core.module.Module;

public final class AppModules {

    public static final Module[] modules;

    static {
        UseCaseModule config = UseCaseModule.INSTANCE;
        Module module = new Module(false);
        config.invoke(module);
        modules = new Module[]{module};
    }
}
