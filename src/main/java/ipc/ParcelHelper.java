package ipc;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Play services' parcel helpers.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /**
     * Writes the interface's binder, or null for no interface.
     */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
