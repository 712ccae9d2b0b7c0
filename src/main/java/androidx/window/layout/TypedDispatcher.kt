package androidx.window.layout

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bravemex.android.revamp.db.MyDatabase_Impl

/**
 * Open delegate of a Room database; [kind] selects the schema. Kind 23 is the revamp MyDatabase,
 * whose tables and checks are in [SharedCallback].
 */
class TypedDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : RoomOpenHelper.Delegate(VERSION) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        SharedCallback.createTables(db)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`")
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        (target as MyDatabase_Impl).onDatabaseOpened(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        return SharedCallback.validateSchema(db)
    }

    companion object {
        const val VERSION = 1

        /** The identity SharedCallback.createTables writes into room_master_table. */
        const val IDENTITY_HASH = "fb824fa84db32d2972a2d8ab17c6d264"

        private val TABLES = arrayOf("hotspot", "library", "bookmarkArticle", "welbeTec", "member", "new_hotspot")
    }
}
