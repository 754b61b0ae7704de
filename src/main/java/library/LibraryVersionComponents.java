/*
 * Helpers that build Firebase components, each adding a LibraryInfo to the container's set of
 * LibraryInfo values. The version is either known now or read from the Android Context when the
 * component is resolved.
 */
package library;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

    public interface VersionProvider<T> {
        String getVersion(Context context);
    }

    public static Component<?> create(String libraryName, String version) {
        // The object is built once here, so the factory returns the same instance each time, and
        // null arguments fail right away.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder<LibraryInfo> builder = Component.intoSetBuilder(LibraryInfo.class);
        builder.factory(container -> libraryVersion);
        return builder.build();
    }

    public static Component<?> createWithContext(String libraryName, VersionProvider<Context> versionProvider) {
        Component.Builder<LibraryInfo> builder = Component.intoSetBuilder(LibraryInfo.class);
        // The Context dependency is declared so the container can supply it to
        // LibraryVersionComponent.create.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionComponent(libraryName, versionProvider));
        return builder.build();
    }
}
