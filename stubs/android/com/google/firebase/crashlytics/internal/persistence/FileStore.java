// Stand-in for Firebase Crashlytics' internal FileStore (Crashlytics cannot start here, without its
// server and its Gradle plugin's build id): the folder that the merged settings-cache copy in
// TaskHolder keeps its file in.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public final class FileStore {
    private final File filesDir;

    public FileStore(File filesDir) {
        this.filesDir = filesDir;
    }

    public File getFilesDir() {
        return filesDir;
    }
}
