/*
 * Drives a set of endlessly looping transition animations from Compose frame callbacks. Animations
 * register through addAnimation, and run() launches a coroutine that waits for each frame, scales
 * the elapsed time by the MotionDurationScale and hands it to onFrame, which writes each
 * unfinished animation's current value. The snapshot-backed isRunning and refreshChildNeeded flags
 * decide whether run() keeps its effect in composition, so the loop ends once every animation has
 * finished and starts again when a new one is added.
 */
package animation.transition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first

@Stable
class InfiniteTransition internal constructor(
    val label: String
) {
    /**
     * Plain vector rather than snapshot state, so changing it does not trigger recomposition by
     * itself; that is why addAnimation also sets refreshChildNeeded.
     */
    private val _animations = mutableVectorOf<TransitionAnimationState<*, *>>()

    val animations: List<TransitionAnimationState<*, *>>
        get() = _animations.asMutableList()

    private var startTimeNanos = Long.MIN_VALUE
    /**
     * Starts true so the first composition of run() launches the frame loop.
     */
    private var isRunning by mutableStateOf(true)
    private var refreshChildNeeded by mutableStateOf(false)

    /**
     * Setting refreshChildNeeded makes run() compose the LaunchedEffect again even after isRunning
     * has dropped to false.
     */
    internal fun addAnimation(animation: TransitionAnimationState<*, *>) {
        _animations.add(animation)
        refreshChildNeeded = true
    }

    /**
     * frameTimeNanos is the scaled time since the loop's first frame, not the raw clock; each
     * animation's play time is that minus its own startTime, e.g. startTime 1_000_000 and
     * frameTimeNanos 5_000_000 give 4_000_000 ns. At or past durationNanos the target value is
     * written and the animation is marked finished. With an empty list allFinished stays true and
     * isRunning becomes false.
     */
    private fun onFrame(frameTimeNanos: Long) {
        var allFinished = true
        _animations.forEach {
            @Suppress("UNCHECKED_CAST")
            val state = it as TransitionAnimationState<Any?, AnimationVector>
            if (!state.isFinished) {
                state.transition.refreshChildNeeded = false
                // A freshly (re)started animation measures its play time from this frame
                if (state.initialized) {
                    state.initialized = false
                    state.startTime = frameTimeNanos
                }
                val playTimeNanos = frameTimeNanos - state.startTime
                val animation = state.animation
                val targetValue = if (playTimeNanos >= animation.durationNanos) {
                    animation.targetValue
                } else {
                    val valueVector = animation.animationSpec.getValueFromNanos(
                        playTimeNanos,
                        animation.initialValueVector,
                        animation.targetValueVector,
                        animation.initialVelocityVector
                    )
                    for (i in 0 until valueVector.size) {
                        // A NaN component throws IllegalStateException from check, so no broken
                        // value is published.
                        check(!valueVector.get(i).isNaN()) {
                            "AnimationVector cannot contain a NaN. $valueVector. Animation: $animation, playTimeNanos: $playTimeNanos"
                        }
                    }
                    animation.typeConverter.convertFromVector.invoke(valueVector)
                }
                state.value = targetValue
                state.isFinished = playTimeNanos >= state.animation.durationNanos
            }
            if (!state.isFinished) {
                allFinished = false
            }
        }
        isRunning = !allFinished
    }

    /**
     * Only raises the initialized flag, so each unfinished animation takes the next onFrame time
     * as its new start; with skipToEnd the value also jumps to the target while isFinished stays
     * false.
     */
    private fun restartAnimations(skipToEnd: Boolean) {
        _animations.forEach {
            @Suppress("UNCHECKED_CAST")
            val state = it as TransitionAnimationState<Any?, AnimationVector>
            if (!state.isFinished) {
                state.initialized = true
                if (skipToEnd) state.value = state.animation.targetValue
            }
        }
    }

    @Composable
    internal fun run() {
        // Holds the raw time of the first frame seen, the origin for every later scaled time.
        val frameNanos = remember { mutableStateOf<Long?>(null) }
        // When both flags are false the LaunchedEffect leaves composition and its coroutine is
        // cancelled, ending the loop.
        if (isRunning || refreshChildNeeded) {
            LaunchedEffect(this) {
                // alpha keeps the previous frame's scale; starting at 1 means a first frame with
                // any other scale triggers a restart.
                var alpha = 1f
                while (true) {
                    val frameCallback: (Long) -> Unit = {
                        val startTimeNanos = frameNanos.value ?: it
                        if (frameNanos.value == null) {
                            frameNanos.value = startTimeNanos
                        }
                        val scale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
                        if (scale != alpha) restartAnimations(skipToEnd = false)
                        alpha = scale
                        if (alpha == 0f) {
                            // A zero scale snaps values to their targets and skips onFrame, so no
                            // division by zero happens.
                            restartAnimations(skipToEnd = true)
                        } else {
                            // Dividing by the scale stretches time: with a scale of 2 and 100 ms
                            // since the first frame, onFrame receives 50 ms. After a scale change
                            // the animations were restarted just above, so this frame becomes
                            // their new start.
                            onFrame(((it - startTimeNanos) / alpha.toDouble()).toLong())
                        }
                    }
                    // An installed InfiniteAnimationPolicy decides how the endless frame loop runs
                    val policy = currentCoroutineContext()[InfiniteAnimationPolicy]
                    if (policy == null) {
                        withFrameNanos(frameCallback)
                    } else {
                        policy.onInfiniteOperation { withFrameNanos(frameCallback) }
                    }
                    // Wait until the duration scale becomes positive again
                    if (alpha == 0f) {
                        snapshotFlow { coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f }
                            .first { it > 0f }
                    }
                }
            }
        }
    }
}
