/*
 * Client-side Binder proxy that sends module-load requests to a remote loader. Each method writes
 * the interface token, then the context wrapper, the module id and the version fields in a fixed
 * order. It sends them under a fixed transaction code through transactAndReadException and reads
 * the returned strong binder back as an IObjectWrapper. Because the receiver reads the fields by
 * position, both the argument order and the codes must match the remote interface exactly.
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
 * Binder proxy for the IDynamiteLoader interface.
 */
public final class DynamiteLoaderProxy extends BaseProxy {

	public DynamiteLoaderProxy(IBinder delegate)
	{
		// This descriptor is the token that obtainAndWriteInterfaceToken places at the head of
		// each request.
		super(delegate, "com.google.android.gms.dynamite.IDynamiteLoader");
	}

	// Transaction code 2.
	public final IObjectWrapper loadModuleContext(ObjectWrapper contextWrapper, String moduleId, int version) throws RemoteException
	{
		Parcel data = obtainAndWriteInterfaceToken();
		ParcelHelper.writeStrongInterface(data, contextWrapper);
		data.writeString(moduleId);
		data.writeInt(version);
		
		Parcel reply = transactAndReadException(data, 2);
		// Stub.asInterface returns null when the reply holds a null binder, so callers must handle
		// a null result.
		IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		// The reply is recycled only after the binder has been read out of it, and reading it
		// afterwards would not be valid.
		reply.recycle();
		return result;
	}

	// Transaction code 7.
	public final IObjectWrapper loadModuleContextWithVersion(ObjectWrapper contextWrapper, String moduleId, boolean sameUpdateVersion, long moduleVersion) throws RemoteException
	{
		Parcel data = obtainAndWriteInterfaceToken();
		ParcelHelper.writeStrongInterface(data, contextWrapper);
		data.writeString(moduleId);
		// The boolean is encoded as an int, with 1 for true and 0 for false.
		data.writeInt(sameUpdateVersion ? 1 : 0);
		data.writeLong(moduleVersion);
		
		Parcel reply = transactAndReadException(data, 7);
		IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return result;
	}

	// Transaction code 4.
	public final IObjectWrapper loadModuleContextLocal(ObjectWrapper contextWrapper, String moduleId, int version) throws RemoteException
	{
		Parcel data = obtainAndWriteInterfaceToken();
		ParcelHelper.writeStrongInterface(data, contextWrapper);
		data.writeString(moduleId);
		data.writeInt(version);

		// This has the same layout as code 2, so the remote side can tell the two calls apart only
		// by the transaction code.
		Parcel reply = transactAndReadException(data, 4);
		IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return result;
	}

	// Transaction code 8.
	public final IObjectWrapper loadModuleContextWithFallback(ObjectWrapper contextWrapper, String moduleId, int version, ObjectWrapper initModuleContext) throws RemoteException
	{
		Parcel data = obtainAndWriteInterfaceToken();
		ParcelHelper.writeStrongInterface(data, contextWrapper);
		data.writeString(moduleId);
		data.writeInt(version);
		// The fallback context is written after the version, so it is the last field in the
		// request.
		ParcelHelper.writeStrongInterface(data, initModuleContext);
		
		Parcel reply = transactAndReadException(data, 8);
		IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return result;
	}
}
