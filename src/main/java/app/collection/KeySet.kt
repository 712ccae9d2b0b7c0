/*
 * Presents a MapBuilder's keys as a mutable set that keeps no state of its own, so size, lookups
 * and every change go to backing and the set always matches the map. Bulk edits call
 * checkIsMutable before the inherited element-by-element loop runs.
 */
package app.collection

import z5.AbstractMutableSet
import java.io.Serializable

class KeySet<E>(
    @JvmField val backing: MapBuilder<E, *>
) : AbstractMutableSet<E>(), Serializable {

    constructor() : this(MapBuilder<E, Any?>())

    override val size: Int get() = backing.size
    override fun add(element: E): Boolean = backing.addKey(element) >= 0
    override fun addAll(elements: Collection<E>): Boolean = backing.checkIsMutable().let { super.addAll(elements) }
    override fun clear() = backing.clear()
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<E> = BuilderIterator(backing, 1) as MutableIterator<E>
    /**
     * findKey gives the key's index; a negative index returns false and leaves the map untouched,
     * otherwise that entry is removed.
     */
    override fun remove(element: E): Boolean = backing.checkIsMutable().let { backing.findKey(element).let { if (it >= 0) { backing.removeEntryAt(it); true } else false } }
    override fun contains(element: E): Boolean = backing.containsKey(element)
    override fun removeAll(elements: Collection<E>): Boolean = backing.checkIsMutable().let { super.removeAll(elements) }
    override fun retainAll(elements: Collection<E>): Boolean = backing.checkIsMutable().let { super.retainAll(elements) }

    companion object {
        @JvmField
        val EMPTY = KeySet(MapBuilder.empty)
    }
}
