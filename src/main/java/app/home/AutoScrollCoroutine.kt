package app.home

import kotlinx.coroutines.delay

/**
 * Waits 3 seconds, then passes the next index (back to 0 after the last item) to [onScrollTo].
 */
suspend fun autoScrollCoroutine(currentIndex: Int, itemCount: Int, onScrollTo: (Int) -> Unit) {
    delay(3000L)
    // With itemCount 5, index 4 wraps to 0 and index 2 gives 3.
    val nextIndex = if (currentIndex + 1 == itemCount) 0 else currentIndex + 1
    onScrollTo(nextIndex)
}
