/*
 * Waits three seconds, then reports the next carousel index, wrapping from the last to 0; with
 * count 5, index 4 gives 0.
 */
package app.download

import kotlinx.coroutines.delay

class CarouselAutoAdvance(
    private val index: Int,
    private val count: Int,
    private val onAdvance: (Int) -> Unit
) {

    suspend fun advance() {
        delay(3000)
        val next = if (index + 1 == count) 0 else index + 1
        onAdvance(next)
    }
}
