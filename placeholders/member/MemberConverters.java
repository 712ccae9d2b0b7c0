// Placeholder until P1 brings the member DAO (member.MemberConverters; WorkerCallable reads a member row through it)
package member;

import androidx.room.RoomDatabase;

import com.bravemex.android.revamp.entity.MemberDeviceConverter;

public final class MemberConverters {
    public RoomDatabase database;
    public MemberDeviceConverter deviceConverter;
}
