/*
 * Bundles many unrelated one-argument behaviours into a single Function1, picking the branch by
 * the index fixed at construction. Each branch casts target to the receiver type it needs and
 * treats p1 as that branch's argument, so a mismatched index and target fails with
 * ClassCastException. Some branches return Unit after a side effect, and others return a Boolean,
 * a String or a new function object.
 */
package app.lambdas

import android.view.View
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import app.data.paging.ChannelHolder
import app.data.paging.ErrorCallback
import app.data.paging.ErrorSink
import app.data.paging.PageDiffer
import app.data.paging.PageStash
import app.data.paging.PagingLoadState
import app.initializer.ErrorState
import app.initializer.FileStore
import app.serialization.PolymorphicBaseSerializer
import collections.EmptyList
import collections.ListUtils
import common.base.EnumDescriptor
import common.base.NoOpBlock
import common.base.PrimitiveKind
import common.base.ScopeReceiver
import common.base.StructureDescriptor
import compat.ViewAttributes
import descriptors.buildSerialDescriptor
import io.bytes.FilePath
import io.bytes.PathResultHandler
import kotlin.jvm.internal.Lambda
import ranges.IntPredicate
import serialization.internal.ClassDescriptorBase
import serialization.internal.DescriptorSerializer
import serialization.internal.StringSerializer
import structures.RecursiveContainer
import structures.RecursiveMap

/**
 * Target and index must be paired by the caller, because every branch casts target unchecked.
 */
class DispatchingFunction(
    val target: Any?, val index: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // Builds and returns a new function object holding the navigator and the entry, and
            // runs nothing itself.
            0 -> FragmentEntryFunction(0, target as FragmentNavigator, p1 as NavBackStackEntry)
            1 -> {
                val loadState = p1 as PagingLoadState
                val differ = target as PageDiffer
                // Outside an item read, listeners get the state at once, in list order.
                if (!differ.inGetItem.value) {
                    for (listener in differ.loadStateListeners) {
                        listener(loadState)
                    }
                } else {
                    // While an item is being read, delivery is deferred to the handler
                    val handler = differ.loadStateHandler
                    val runnable = differ.loadStateRunnable
                    // Removing before posting keeps at most one queued delivery of this runnable,
                    // and set overwrites the stored state. So two states arriving during one read
                    // produce a single callback carrying the second.
                    handler.removeCallbacks(runnable)
                    runnable.loadState.set(loadState)
                    handler.post(runnable)
                }
                Unit
            }

            2 -> {
                (target as ChannelHolder).channel.close(cause = null)
                Unit
            }

            3 -> {
                ((target as ErrorCallback) as ErrorSink).report(throwable = null)
                Unit
            }

            4 -> {
                // The result is a Boolean, true when some original page offset passes the
                // predicate, and false when there are no offsets.
                val localIndex = (p1 as PageStash).originalPageOffsets
                    .any { index -> (target as IntPredicate).test(index) }
                return localIndex
            }

            // Reports whether the transition name of the entry's View value appears in the
            // collection, so each entry value must be a View.
            5 -> ListUtils.contains(
                target as Collection<*>,
                ViewAttributes.getTransitionName((p1 as Map.Entry<*, *>).value as View)
            )

            6 -> {
                // Describes a polymorphic value as a string element "type" followed by an element
                // "value".
                val receiver = p1 as ScopeReceiver
                receiver.element(
                    elementName = "type",
                    descriptor = StringSerializer.descriptor
                )
                // The name comes from the base class simple name, so a base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                val element = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<${(target as PolymorphicBaseSerializer<*>).baseClass.simpleName}>",
                    PrimitiveKind.OBJECT,
                    arrayOf<EnumDescriptor>(),
                    NoOpBlock
                )
                receiver.element(elementName = "value", descriptor = element)
                receiver.annotations = EmptyList
                Unit
            }

            7 -> {
                // Formats an element as "name: serialName". An index outside the element range
                // fails at the lookup.
                val elementIndex = (p1 as Number).toInt()
                "${(target as StructureDescriptor).elementNames[elementIndex]}: ${(target as StructureDescriptor).elementDescriptors[elementIndex].serialName}"
            }

            8 -> {
                // A null cause means normal completion, so only a real error is published to the
                // error flow.
                val cause = p1 as Throwable?
                if (cause != null)
                    (target as FileStore)._errorFlow.value = ErrorState(cause)

                // The path is removed from the shared registry in both the error and normal cases,
                // under the registry lock.
                synchronized(FileStore.registry.activeFilesLock) {
                    FileStore.registry.activeFiles.remove(
                        (target as FileStore).file.absolutePath
                    )
                }
                Unit
            }

            9 -> {
                target as DescriptorSerializer
                (p1 as ScopeReceiver).annotations = EmptyList
                Unit
            }

            10 -> {
                val elementIndex = (p1 as Number).toInt()
                "${(target as ClassDescriptorBase).elementNames[elementIndex]}: ${
                    (target as ClassDescriptorBase).elementDescriptor(elementIndex).serialName
                }"
            }

            // Forwards the path with the fixed label "listRecursively" and returns whatever the
            // handler returns.
            11 -> (target as PathResultHandler).onPathResult((p1 as FilePath), "listRecursively")

            12 -> {
                // When an element is the container itself, it prints as "(this)" instead of being
                // formatted again.
                if (p1 === (target as RecursiveContainer))
                    "(this)"
                else p1.toString()
            }

            else -> {
                // Same self-reference rule for the map, and this branch serves every index other
                // than 0 to 12.
                if (p1 === (target as RecursiveMap))
                    "(this)"
                else p1.toString()
            }
        }
    }
}
