package member

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import app.task.WorkerCallable
import com.bravemex.android.revamp.entity.Member
import com.bravemex.android.revamp.entity.MemberDeviceConverter
import io.reactivex.Single
import member.db.MemberDao

/**
 * The member table's DAO. getMember reads the stored member through WorkerCallable, which maps
 * the first row (and fails on an empty table); the devices column goes through deviceConverter.
 */
class MemberConverters(@JvmField val database: RoomDatabase) : MemberDao {
    @JvmField
    val deviceConverter = MemberDeviceConverter()

    override fun getMember(): Single<Member> =
        RxRoom.createSingle(WorkerCallable(3, this, RoomSQLiteQuery.acquire("SELECT * FROM member LIMIT 1", 0)))
            .map { it as Member }

    companion object {
        /** No type converter has to be handed to the database builder. */
        @JvmStatic
        fun getRequiredConverters(): MutableList<Class<out Any>> = mutableListOf()
    }
}
