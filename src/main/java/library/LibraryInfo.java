package library;

/**
 * Firebase's platform-info LibraryVersion (package-private there): a library's name and version
 * for the user agent.
 */
public abstract class LibraryInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
