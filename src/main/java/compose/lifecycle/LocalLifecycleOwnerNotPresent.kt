/*
 * Default factory for the local; invoking it always throws IllegalStateException naming the
 * missing LocalLifecycleOwner.
 */
package compose.lifecycle

object LocalLifecycleOwnerNotPresent : () -> Nothing {
    override fun invoke(): Nothing =
        error("CompositionLocal LocalLifecycleOwner not present")
}
