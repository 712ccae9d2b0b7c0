package app.invalidation;

import android.os.IInterface;

/**
 * IPC interface of the invalidation service.
 */
public interface MultiInstanceInvalidationService extends IInterface {
	/**
	 * Interface token for calls to the invalidation service. Dots are restored at runtime.
	 */
	String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
