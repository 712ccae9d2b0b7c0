package androidx.window.layout

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bravemex.android.revamp.db.MyDatabase_Impl

/**
 * Schema callbacks of the app's Room database (kind 23, built by MyDatabase_Impl.createOpenHelper):
 * the tables are created and checked by B_2's schema helpers, dropped here, and an opened database
 * is handed to MyDatabase_Impl so its invalidation tracker starts.
 */
class TypedDispatcher(val target: Any, val kind: Int) : RoomOpenHelper.Delegate(VERSION) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        B_2.createTables(db)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        (target as MyDatabase_Impl).attach(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        B_2.validateSchema(db)

    companion object {
        const val VERSION = 1

        /** The identity B_2.createTables writes into room_master_table. */
        const val IDENTITY_HASH = "fb824fa84db32d2972a2d8ab17c6d264"

        val TABLES = listOf("hotspot", "library", "bookmarkArticle", "welbeTec", "member", "new_hotspot")
    }
}
