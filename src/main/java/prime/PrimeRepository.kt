package prime

import app.util2.Resource
import com.bravemex.android.revamp.model.PrimeConfig
import com.bravemex.android.revamp.model.PrimeMemberStatus
import io.reactivex.Single

/**
 * The white-label (prime) calls: the label's config, the member's status there, and its splash
 * screen and welcome pages.
 */
interface PrimeRepository {
    fun getConfig(): Single<Resource<PrimeConfig>>

    fun getMemberStatus(): Single<Resource<PrimeMemberStatus>>

    fun getSplashScreen(): Single<Resource<Any>>

    fun getWelcome(): Single<Resource<Any>>
}
