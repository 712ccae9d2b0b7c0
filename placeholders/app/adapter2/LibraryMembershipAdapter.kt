// Placeholder until ALV2 brings app/adapter2/LibraryMembershipAdapter.kt
package app.adapter2

import com.bravemex.android.revamp.model.AlvinorMemberShip

class LibraryMembershipAdapter(val onclick: (AlvinorMemberShip) -> Unit) {
    var data: List<AlvinorMemberShip> = emptyList()

    fun notifyDataSetChanged() {
    }
}
