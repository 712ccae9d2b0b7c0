package member.db

import com.bravemex.android.revamp.entity.Member
import io.reactivex.Single

/**
 * The signed-in member as last stored in the database.
 */
interface MemberDao {

    fun getMember(): Single<Member>
}
