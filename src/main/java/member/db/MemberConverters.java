package member.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.task.WorkerCallable;

import com.bravemex.android.revamp.entity.Member;
import com.bravemex.android.revamp.entity.MemberDeviceConverter;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link MemberDao} over the member table. WorkerCallable (kind 3) reads
 * the row and turns the devices column back into a list with {@link #deviceConverter}.
 */
public final class MemberConverters implements MemberDao {
    public final RoomDatabase database;
    public final MemberDeviceConverter deviceConverter = new MemberDeviceConverter();

    public MemberConverters(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<Member> getMember() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM member LIMIT 1", 0);
        return RxRoom.createSingle(new WorkerCallable(3, this, query));
    }
}
