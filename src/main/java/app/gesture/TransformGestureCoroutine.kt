/*
 * Turns the pointer events of one touch gesture into pan, zoom and rotation steps. Nothing is
 * reported until the combined motion passes the touch slop. Before that point, changes are only
 * added up. After it, each frame's change goes to onTransform and the moved pointers are consumed.
 * The loop ends when every pointer is lifted or when another handler consumes a change first.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import app.pdf.TransformGestureHandler
import kotlin.math.PI
import kotlin.math.abs

/**
 * Follows one transform gesture and, once the touch slop has been passed,
 * reports centroid, pan, zoom and rotation changes to [onTransform].
 */
class TransformGestureCoroutine(
    private val useRotationLock: Boolean,
    private val onTransform: TransformGestureHandler
) {
    /**
     * Runs as a suspending extension inside a pointer-input scope, so it can await events
     * directly. Each call follows exactly one gesture, from the first down to the last lift.
     */
    suspend operator fun AwaitPointerEventScope.invoke() {
        var rotation = 0f
        var zoom = 1f
        var pan = Offset.Zero
        var started = false
        val slop = viewConfiguration.touchSlop
        // Set only once, when the slop is first passed, and kept for the rest of the gesture.
        var rotationLock = false

        // The false argument lets the down count even if another handler has already consumed it.
        awaitFirstDown(false)
        var event = awaitPointerEvent()
        processPan@ while (true) {
            // A change consumed elsewhere means another handler owns the gesture, so this frame is
            // skipped and the loop exits below.
            val canceledAny = event.changes.any { it.isConsumed }
            if (!canceledAny) {
                // The gesture consists of pressed pointers
                val centroidSize = event.calculateCentroidSize(true)
                val centroidSizePrevious = event.calculateCentroidSize(false)
                // This is the ratio of spread now to spread before. Fingers whose average distance
                // from the centroid grows from 100 to 120 give 1.2. A single pointer has a spread
                // of 0, which gives 1.
                val zoomChange =
                    if (centroidSize == 0f || centroidSizePrevious == 0f
                    ) {
                        1f
                    } else {
                        centroidSize / centroidSizePrevious
                    }

                // Counts pointers pressed in both the previous and current frame. Rotation needs
                // at least two of them.
                val pressedCount = event.changes.fold(
                    initial = 0, operation = { acc, change ->
                        acc + if (change.previousPressed && change.pressed) 1 else 0
                    }
                )
                val rotationChange = if (pressedCount < 2) {
                    0f
                } else {
                    val currentCentroid = event.calculateCentroid(true)
                    val previousCentroid = event.calculateCentroid(false)

                    var rotationSum = 0f
                    var rotationWeightSum = 0f
                    event.changes.forEach {
                        if (it.pressed && it.previousPressed) {
                            val previousPosition = it.previousPosition - previousCentroid
                            val currentPosition = it.position - currentCentroid
                            var difference = angleOf(currentPosition) - angleOf(previousPosition)
                            // Pointers farther from the centroid carry more weight, so small
                            // jitters near the centre barely move the average angle.
                            val weight = (currentPosition + previousPosition).getDistance() / 2f
                            // Keep the angle change within -180..180 degrees
                            if (difference > 180f) {
                                difference -= 360f
                            } else if (difference < -180f) {
                                difference += 360f
                            }
                            rotationWeightSum += weight
                            rotationSum = difference * weight + rotationSum
                        }
                    }
                    if (rotationWeightSum != 0f) rotationSum / rotationWeightSum else 0f
                }

                val centroid = event.calculateCentroid(true)
                // The centroid is Unspecified when no pointer is pressed, so the pan is zero.
                val panChange = if (centroid == Offset.Unspecified
                ) Offset.Zero
                else {
                    val centroidChange = centroid - event.calculateCentroid(false)
                    centroidChange
                }

                if (!started) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange

                    val averageCentroidSize = event.calculateCentroidSize(false)
                    // Each kind of motion is turned into a pixel distance so it can be compared
                    // with the slop. Zoom 1.1 at spread 100 gives 10. A 5 degree rotation at
                    // spread 100 gives about 8.7 of arc length.
                    val zoomMotion = abs(1 - zoom) * averageCentroidSize
                    val rotationMotion = abs(PI.toFloat() * rotation * averageCentroidSize / 180f)
                    val panMotion = pan.getDistance()

                    if (zoomMotion > slop || rotationMotion > slop || panMotion > slop) {
                        // With the lock on, a gesture that begins mainly as pan or zoom never
                        // rotates later.
                        rotationLock = useRotationLock && rotationMotion < slop
                        started = true
                    }
                }

                if (started) {
                    // The previous frame's centroid is used as the focal point for this step.
                    val centroid2 = event.calculateCentroid(false)
                    val effectiveRotation = if (rotationLock) 0f else rotationChange
                    // Frames with no effective change do not trigger the callback.
                    if (effectiveRotation != 0f ||
                        zoomChange != 1f ||
                        panChange != Offset.Zero
                    ) {
                        onTransform(centroid2, panChange, zoomChange, effectiveRotation)
                    }
                    // Consuming the moved pointers shows other pointer handlers that this gesture
                    // has taken them.
                    event.changes.forEach {
                        if (it.positionChanged()) {
                            it.consume()
                        }
                    }
                }
            }

            if (canceledAny || !event.changes.any { it.pressed }) break@processPan
            event = awaitPointerEvent()
        }
    }
}
