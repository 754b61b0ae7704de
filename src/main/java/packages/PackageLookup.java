package packages;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

/**
 * Play services' Wrappers.packageManager: the package manager of a context, wrapped.
 */
public final class PackageLookup {
    private PackageLookup() {
    }

    public static PackageManagerWrapper of(Context context) {
        return Wrappers.packageManager(context);
    }
}
