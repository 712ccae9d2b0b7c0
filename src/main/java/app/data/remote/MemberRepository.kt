/*
 * Reads the member from MemberService or MemberDao, and country and city lists from the service,
 * each wrapped by RxUtils into a Single of Resource. The member network read passes through
 * prepare and then toResultResource, while country and city use toResource. The local read
 * composes a FallbackSingleTransformer built from that same prepared single.
 */
package app.data.remote

import app.base.FallbackSingleTransformer
import app.util2.Resource
import member.db.MemberDao
import io.reactivex.Single
import javax.inject.Inject
import member.MemberService
import rx.RxUtils

class MemberRepository @Inject constructor(
    val memberService: MemberService,
    private val memberDao: MemberDao
) : RxUtils(0) {
    fun getMemberNetwork(): Single<Resource<*>> =
        RxUtils.toResultResource(RxUtils.prepare(memberService.getMember()))

    fun getMemberLocal(): Single<Resource<*>> {
        val single = RxUtils.prepare(memberDao.getMember())
        @Suppress("UNCHECKED_CAST")
        return single.compose(FallbackSingleTransformer(single, 1)) as Single<Resource<*>>
    }

    fun getCountry(): Single<Resource<*>> =
        RxUtils.toResource(RxUtils.prepare(memberService.getCountry()))

    fun getCity(): Single<Resource<*>> =
        RxUtils.toResource(RxUtils.prepare(memberService.getCity()))
}
