package database

import android.content.Context
import androidx.room.Room
import com.bravemex.android.revamp.db.MyDatabase

/**
 * Holds the one Room database of the app, opened on first use.
 */
object LibraryDatabaseHolder {

    const val NAME = "bravemex_room.db"

    @Volatile
    private var instance: MyDatabase? = null

    @JvmStatic
    fun getDatabase(context: Context): MyDatabase =
        instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, MyDatabase::class.java, NAME)
                .build().also { instance = it }
        }
}
