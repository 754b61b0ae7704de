package library;

import android.content.Context;

import l4.c_2;
import l4.l_2;

public final class LibraryVersionComponents {

    public interface VersionProvider<T> {
        String getVersion(Context context);
    }

    /**
     * The version is fixed here, so a null name or version throws now rather than at lookup.
     */
    public static c_2<?> create(String str, String str2) {
        LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        c_2.a builder = c_2.a(LibraryInfo.class);
        builder.d = 1;
        builder.e = new l4.a(libraryVersion);
        return builder.b();
    }

    public static c_2<?> createWithContext(String str, VersionProvider<Context> versionProvider) {
        c_2.a builder = c_2.a(LibraryInfo.class);
        builder.d = 1;
        // Context is registered with the builder because LibraryVersionComponent reads
        // Context.class from the container.
        builder.a(new l_2(1, 0, Context.class));
        builder.e = new LibraryVersionComponent(str, versionProvider);
        return builder.b();
    }
}
