/*
 * Declares the one accessor implementers use to supply their MyDatabase.
 */
package app.library;

import com.bravemex.db.MyDatabase;

public interface DatabaseProvider
{
    MyDatabase getDatabase();
}
