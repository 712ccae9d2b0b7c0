/*
 * Serves two callers through one function type: the member checkbox path and a hotspot fetch
 * result. The constructor slots change meaning with mode, so in mode 0 defaultEditionId is a list
 * index and defaultPubType is a SelectableHolder.
 */
package app.adapter2

import app.inject.HotspotProvider
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.NewHotspot
import io.reactivex.Completable

/**
 * Mode 0 reports a member's checkbox state to the member adapter; any other
 * mode stores fetched hotspots, filling in a missing edition id and pub type.
 */
class MultiActionListener(
    val defaultEditionId: Int,
    val mode: Int,
    val owner: Any,
    val defaultPubType: Any
) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        if (mode == 0) {
            // owner must be a MemberAdapter in this mode, or the cast throws ClassCastException.
            owner as MemberAdapter
            owner.onCheck(
                owner.currentList[defaultEditionId],
                (defaultPubType as SelectableHolder)
                    .binding.checkSelected.isChecked)
            // The invoke argument is not read in this mode.
            return Unit
        } else {
            val res = it as Resource<List<NewHotspot>>
            // Only a SUCCESS resource with a non-empty list is written; any other status, or null
            // or empty data, falls through to the already-complete Completable.
            if (res.status == ResourceStatus.SUCCESS) {
                if (!(res.data == null || res.data!!.isEmpty())) {
                    // For example, with defaultEditionId 12, a hotspot whose editionId and pubType
                    // are null gets 12 and defaultPubType, which must then be a String; values
                    // already set are kept.
                    val list = res.data!!.map { hotspot ->
                        hotspot.copy(
                            editionId = hotspot.editionId ?: defaultEditionId,
                            pubType = if (hotspot.pubType == null) (defaultPubType as String) else hotspot.pubType
                        ) }
                    // The list is copied into an ArrayList for insertAll, and its result is
                    // returned as is.
                    return (owner as HotspotProvider).newHotspotDao.insertAll(ArrayList(list))
                }
            }
            return Completable.complete()
        }
    }

}
