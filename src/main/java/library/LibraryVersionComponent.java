package library;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Builds a new LibraryVersion on each create call, using the Context taken from the container.
 */
public final class LibraryVersionComponent implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider versionProvider;

    public LibraryVersionComponent(String str, LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = str;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        LibraryVersionComponents.VersionProvider versionProvider = this.versionProvider;
        String str = this.libraryName;
        // If the provider returns null, LibraryVersion throws NullPointerException here.
        return new LibraryVersion(str, versionProvider.getVersion(componentContainer.get(Context.class)));
    }
}
