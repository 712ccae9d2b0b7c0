// Placeholder until ACC brings the MemberService that app/location/view/ProfileEditPresenter.kt names
package app.service

import com.bravemex.android.revamp.entity.Member
import io.reactivex.Single

interface MemberService {
    fun updateMember(member: Member): Single<Any>
}
