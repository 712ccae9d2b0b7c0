/*
 * Declares a library DAO type that has no methods.
 */
package com.bravemex.android.revamp.db.library;

public interface LibraryDao {
}
