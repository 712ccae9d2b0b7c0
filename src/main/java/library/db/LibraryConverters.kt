package library.db

import androidx.room.RoomDatabase
import com.bravemex.android.revamp.db.library.LibraryDao
import com.bravemex.android.revamp.entity.LibraryTypeConverter

/**
 * The library table's DAO; LibraryDao declares no queries, so it holds the database and the
 * converter that the library row insert (EntityInsertAdapter kind 2) stores the type with.
 */
class LibraryConverters(@JvmField val database: RoomDatabase) : LibraryDao {
    @JvmField
    val libraryTypeConverter = LibraryTypeConverter()

    companion object {
        /** No type converter has to be handed to the database builder. */
        @JvmStatic
        fun getRequiredConverters(): MutableList<Class<out Any>> = mutableListOf()
    }
}
