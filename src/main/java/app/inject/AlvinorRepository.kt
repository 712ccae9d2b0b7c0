/*
 * Turns calls on the injected Alvinor API into Single streams of Resource, each passed through
 * RxUtils.toResource and then RxUtils.wrapResource. The search and fetch calls put the publication
 * id into at most one of three optional type arguments, chosen by the type string. The collection
 * and data calls first read a white-label setting from shared preferences, creating those
 * preferences on demand. No state is kept beyond the injected context and service.
 */
package app.inject

import android.content.Context
import app.data.remote.CollectionSource
import app.prefs.PrefsHelper
import app.util2.Resource
import rx.RxUtils
import io.reactivex.Single
import javax.inject.Inject
import alvinor.api.AlvinorApi



class AlvinorRepository @Inject constructor(
    val context: Context,
    val alvinorService: AlvinorApi
) : RxUtils(0), CollectionSource {
    fun searchPublicationsByType(publicationId: Int, search: String, publicationType: String): Single<Resource<*>> {
        // Only the slot matching publicationType keeps the id. For example, id 12 with type
        // "newspaper" gives null, 12, null, and an unrecognised type sends all three as null.
        val zineType = publicationId.takeIf { publicationType == "zine" }
        val newspaperType = publicationId.takeIf { publicationType == "newspaper" }
        val bookType2 = publicationId.takeIf { publicationType == "book" }
        return RxUtils.wrapResource(RxUtils.toResource(alvinorService.submitFormToUrl(search, zineType, newspaperType, bookType2)))
    }
    /**
     * Uses the same type-to-argument mapping as the search call, but sends it through
     * submitFormWithIds.
     */
    fun fetchPublicationsByType(publicationId: Int, search: String, publicationType: String): Single<Resource<*>> {
        val zineType = publicationId.takeIf { publicationType == "zine" }
        val newspaperType = publicationId.takeIf { publicationType == "newspaper" }
        val bookType2 = publicationId.takeIf { publicationType == "book" }
        return RxUtils.wrapResource(RxUtils.toResource(alvinorService.submitFormWithIds(search, zineType, newspaperType, bookType2)))
    }
    fun fetchPublicationsByIds(list: List<*>): Single<Resource<*>> {
        // The elements are joined with joinToString's default ", " separator, so [3, 7] becomes
        // "3, 7", and an empty list sends an empty string.
        val serialized = list.toMutableList().joinToString()
        return RxUtils.wrapResource(RxUtils.toResource(alvinorService.suspendMember(serialized)))
    }
    override fun getCollectionBorrowAndQueue(): Single<Resource<*>> {
        // Prefs are created here on first use, because PrefsHelper.preferences may still be null. Every
        // caller must open the same "com.bravemex" file.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val whiteLabel = PrefsHelper.preferences!!.getString("white_label", null)
        // The default "bravemex" label is sent as null, as is a missing value, so only other white
        // labels reach the API.
        val label = whiteLabel.takeIf { it != "bravemex" }
        return RxUtils.wrapResource(RxUtils.toResource(alvinorService.getBorrowQueue(label)))
    }
    override fun getCollectionBorrowOwned(): Single<Resource<*>> {
        // Uses the same on-demand prefs setup and the same bravemex-to-null label rule as the
        // borrow queue call; only the API endpoint differs.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val whiteLabel = PrefsHelper.preferences!!.getString("white_label", null)
        val label = whiteLabel.takeIf { it != "bravemex" }
        return RxUtils.wrapResource(RxUtils.toResource(alvinorService.getOwnedBorrows(label)))
    }
    override fun getFooterInfo(): Single<Resource<*>> =
        RxUtils.wrapResource(RxUtils.toResource(alvinorService.getFooterInfo(1)))
    override fun getAlvinorData(): Single<Resource<*>> {
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val whiteLabel = PrefsHelper.preferences!!.getString("white_label", null)
        val label = whiteLabel.takeIf { it != "bravemex" }
        return RxUtils.wrapResource(RxUtils.toResource(alvinorService.getAlvinorData(label)))
    }
}
