package library;

import android.content.Context;

import l4.f_2;
import l4.t_2;

/**
 * Builds a new LibraryVersion on each h call, using the Context taken from the container.
 */
public final class LibraryVersionComponent implements f_2 {
    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider versionProvider;

    public LibraryVersionComponent(String str, LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = str;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object h(t_2 componentContainer) {
        LibraryVersionComponents.VersionProvider versionProvider = this.versionProvider;
        String str = this.libraryName;
        // If the provider returns null, LibraryVersion throws NullPointerException here.
        return new LibraryVersion(str, versionProvider.getVersion(componentContainer.b(Context.class)));
    }
}
