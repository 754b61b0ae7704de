/*
 * Factory behind createWithContext that resolves the version late. It holds only the fixed name
 * and the provider, and each create reads the version from the container's Context.
 */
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

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        LibraryVersionComponents.VersionProvider versionProvider = this.versionProvider;
        String libraryName = this.libraryName;
        // A null version from the provider, or a null stored name, makes the LibraryVersion
        // constructor throw NullPointerException when the container calls create.
        return new LibraryVersion(libraryName, versionProvider.getVersion(componentContainer.get(Context.class)));
    }
}
