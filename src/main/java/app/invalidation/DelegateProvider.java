package app.invalidation;

import sqlite.OpenHelper;

/**
 * Exposes the open helper that is delegated to.
 */
public interface DelegateProvider {
	/**
	 * Returns the open helper that this object's calls are forwarded to.
	 */
	OpenHelper getDelegate();
}
