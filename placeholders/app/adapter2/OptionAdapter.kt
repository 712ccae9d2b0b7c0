// Placeholder until ALV2 brings app/adapter2/OptionAdapter.kt
package app.adapter2

import com.bravemex.android.revamp.entity.alvinor.Option

class OptionAdapter(val onClick: (Option) -> Unit) {
    var data: List<Option> = emptyList()
}
