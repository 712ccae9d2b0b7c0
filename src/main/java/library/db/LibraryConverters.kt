package library.db

import androidx.room.RoomDatabase
import com.bravemex.android.revamp.db.library.LibraryDao

/**
 * Room implementation of [LibraryDao] over the library table. The interface declares no queries,
 * so it only keeps the database it was built for.
 */
class LibraryConverters(@JvmField val database: RoomDatabase) : LibraryDao {

    companion object {
        @JvmStatic
        fun getRequiredConverters(): MutableList<Class<out Any>> = ArrayList()
    }
}
