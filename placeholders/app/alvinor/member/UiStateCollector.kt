// Placeholder until HUB brings app/alvinor/member/UiStateCollector.kt
package app.alvinor.member

import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(val target: Any, val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
