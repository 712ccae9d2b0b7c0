/*
 * Acts as one single-argument function whose behavior is picked by kind: 0 completes a
 * CallbackToFutureAdapter completer from a finished Deferred, 1 pushes a value into a
 * MutableLiveData, 2 configures NavOptions, 3 maps a back stack entry through a Navigator, and any
 * other kind registers an animation key. The fields first and second carry each branch's captured
 * objects and are cast on use, so pairing a kind with the wrong objects fails with
 * ClassCastException. Kinds 1 and 2 return Unit; the others return their own result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import animation.transition.AnimationContainer
import animation.transition.EffectHandle
import animation.transition.EffectKey
import androidx.compose.runtime.DisposableEffectScope
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

/**
 * Lambda class with merged integer code variants.
 */
class ActionLambda(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override operator fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument is a completion cause: null means the Deferred finished normally,
                // so getCompleted can read its value without throwing. A CancellationException
                // becomes setCancelled rather than a failure.
                val th = obj as Throwable?
                val completer = first as CallbackToFutureAdapter.Completer<Any?>
                if (th != null) {
                    if (th is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(th)
                    }
                } else {
                    val completed = (second as Deferred<*>).getCompleted()
                    completer.set(completed)
                }
                return Unit
            }
            1 -> {
                val liveData = first as MutableLiveData<Any?>
                val old = liveData.value
                val firstTime = second as Ref.BooleanRef
                // In effect the value is set on the first call, then only when obj differs from
                // the current value by equals. For example, null followed by null sets once, and a
                // repeated "a" after "a" is skipped.
                if (firstTime.element || (old == null && obj != null) || (old != null && old != obj)) {
                    firstTime.element = false
                    liveData.value = obj
                }
            }
            2 -> {
                val builder = obj as NavOptionsBuilder
                builder.anim {
                    enter = 0
                    exit = 0
                }
                val destination = first as NavDestination
                if (destination is NavGraph) {
                    val controller = second as NavController
                    // Pop up to the start destination unless the target is already an ancestor of the current screen.
                    if (destination.hierarchy.none { it == controller.currentDestination?.parent }) {
                        // Pops back to the root graph's start destination before navigating,
                        // keeping that start destination on the stack.
                        builder.popUpTo(controller.graph.findStartDestination().id)
                    }
                }
            }
            3 -> {
                val backStackEntry = obj as NavBackStackEntry
                var destination2: NavDestination? = backStackEntry.destination
                if (destination2 !is NavDestination) {
                    destination2 = null
                }
                if (destination2 != null) {
                    val arguments = backStackEntry.arguments
                    val navOptions = second as NavOptions?
                    val navigator = first as Navigator<NavDestination>
                    val s = destination2
                    // A null result from navigate makes this branch return null, and navigate may
                    // also return a different destination than the one requested.
                    val d = s?.let { dest ->
                        navigator.navigate(dest, arguments, navOptions, null)
                    }
                    if (d != null) {
                        // When the navigator redirects to another destination, a new entry is
                        // created for it, with that destination's default arguments merged into
                        // the original arguments; otherwise the incoming entry is reused as is.
                        if (d != s) {
                            return navigator.state.createBackStackEntry(
                                d,
                                d.addInDefaultArgs(backStackEntry.arguments)
                            )
                        }
                        return backStackEntry
                    }
                }
                return null
            }
            else -> {
                val scope = obj as DisposableEffectScope
                val container = first as AnimationContainer
                val key = second as EffectKey
                // Registers the key with the container before handing back a handle built from the
                // same container and key.
                container.addAnimation(key)
                return EffectHandle(container, key)
            }
        }
        return Unit
    }
}
