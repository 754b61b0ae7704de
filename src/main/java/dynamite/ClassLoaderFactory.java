package dynamite;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderFactory {

    /**
     * Creates a delegate last class loader from parent class loader and dex path.
     */
    public static DelegateLastClassLoader createClassLoader(final String lib, final ClassLoader parent)
    {
        // Delegate-last lookup: classes found in lib are used before any from the parent.
        return new DelegateLastClassLoader(lib, parent);
    }
}
