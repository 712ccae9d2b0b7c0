// Placeholder until ALV2 brings app/adapter2/BorrowingTimeAdapter.kt
package app.adapter2

import com.bravemex.android.revamp.entity.alvinor.BorrowingTime

class BorrowingTimeAdapter(val onClick: (BorrowingTime) -> Unit) {
    var data: ArrayList<BorrowingTime> = arrayListOf()
}
