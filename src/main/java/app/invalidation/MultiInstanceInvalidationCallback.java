package app.invalidation;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * IPC callback interface for table invalidation.
 */
public interface MultiInstanceInvalidationCallback extends IInterface {
	/**
	 * Dots are restored at runtime. The result must equal the token the receiving side checks.
	 */
	String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

	/**
	 * Passes the given table names to the callback.
	 */
	void onInvalidation(String[] tables) throws RemoteException;
}
