/*
 * Events sent to PerpustakaanItemViewModel.onEvent, each carrying a PerpustakaanTab; the load and
 * refresh events pass its libraryId to the requests.
 */
package com.bravemex.android.revamp.viewmodel

import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab

sealed class PerpustakaanItemEvent {
    data class LoadItems(val perpustakaanTab: PerpustakaanTab): PerpustakaanItemEvent()
    data class ClickItem(val perpustakaanTab: PerpustakaanTab): PerpustakaanItemEvent()
    data class RefreshLoad(val perpustakaanTab: PerpustakaanTab): PerpustakaanItemEvent()
}
