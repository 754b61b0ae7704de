/*
 * Binder proxy for the second loader interface, built on BaseProxy like the first. Both methods
 * send the context wrapper, the module id, the version and a local context wrapper in that order,
 * then return the reply binder as an IObjectWrapper and recycle the reply.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import ipc.BaseProxy;
import ipc.ParcelHelper;

/**
 * Binder proxy for the IDynamiteLoaderV2 interface.
 */
public final class DynamiteLoaderV2Proxy extends BaseProxy {

	public DynamiteLoaderV2Proxy(IBinder delegate)
	{
		super(delegate, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
	}

	// Transaction code 2.
	public final IObjectWrapper loadModuleContextV2(ObjectWrapper contextWrapper, String moduleId, int version, ObjectWrapper localContext) throws RemoteException
	{
		Parcel data = obtainAndWriteInterfaceToken();
		ParcelHelper.writeStrongInterface(data, contextWrapper);
		data.writeString(moduleId);
		data.writeInt(version);
		// The local context goes after the version, matching the position the remote side reads it
		// from.
		ParcelHelper.writeStrongInterface(data, localContext);
		
		Parcel reply = transactAndReadException(data, 2);
		// Returns null when the reply carries no binder.
		IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return result;
	}


	// Transaction code 3.
	public final IObjectWrapper loadModuleContextV2WithFallback(ObjectWrapper contextWrapper, String moduleId, int version, ObjectWrapper localContext) throws RemoteException
	{
		Parcel data = obtainAndWriteInterfaceToken();
		ParcelHelper.writeStrongInterface(data, contextWrapper);
		data.writeString(moduleId);
		data.writeInt(version);
		// This request is written exactly as in loadModuleContextV2, so only transaction code 3
		// distinguishes a call with fallback from one without.
		ParcelHelper.writeStrongInterface(data, localContext);
		
		Parcel reply = transactAndReadException(data, 3);
		IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return result;
	}

}
