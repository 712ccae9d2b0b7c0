/*
 * Client-side Binder proxy: onInvalidation writes the interface descriptor and table names into a
 * Parcel and sends them to the remote binder. The binder field must be set before any call.
 */
package app.invalidation;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for {@link MultiInstanceInvalidationCallback}.
 */
public final class InvalidationCallbackProxy implements MultiInstanceInvalidationCallback {
	public IBinder binder;

	@Override
	public IBinder asBinder() {
		return binder;
	}

	public String getInterfaceDescriptor() {
		return MultiInstanceInvalidationCallback.DESCRIPTOR;
	}

	@Override
	public void onInvalidation(String[] tables) throws RemoteException {
		Parcel _data = Parcel.obtain();
		try {
			_data.writeInterfaceToken(MultiInstanceInvalidationCallback.DESCRIPTOR);
			_data.writeStringArray(tables);
			// FLAG_ONEWAY makes transact return without waiting for the remote side, so no reply
			// parcel is passed.
			binder.transact(IBinder.FIRST_CALL_TRANSACTION, _data, null, IBinder.FLAG_ONEWAY);
		} finally {
			_data.recycle();
		}
	}
}
