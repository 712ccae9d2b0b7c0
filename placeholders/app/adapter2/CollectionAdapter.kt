// Placeholder until ALV1 brings app/adapter2/CollectionAdapter.kt
package app.adapter2

import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection

class CollectionAdapter(val onItemClick: (PerpustakaanCollection) -> Unit)
