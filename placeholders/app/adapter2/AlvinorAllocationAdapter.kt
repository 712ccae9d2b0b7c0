// Placeholder until ALV2 brings app/adapter2/AlvinorAllocationAdapter.kt
package app.adapter2

class AlvinorAllocationAdapter(val onClickListener: Any?)
