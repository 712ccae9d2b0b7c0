// Placeholder until ALV2 brings app/adapter2/TransactionAdapter.kt
package app.adapter2

import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTransactionItem

class TransactionAdapter(val onClick: (PerpustakaanTransactionItem) -> Unit) {
    val currentList: List<PerpustakaanTransactionItem> = emptyList()
}
