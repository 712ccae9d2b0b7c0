/*
 * Exposes a MapBuilder's values as a live collection: size, contains and removals delegate to
 * backing, and iteration runs BuilderIterator with mode 2.
 */
package app.collection

import z5.AbstractMutableCollection

/**
 * [MapBuilder] 的值视图，不支持添加元素
 */
class ValuesView<V>(val backing: MapBuilder<*, V>) : AbstractMutableCollection<V>() {

    override val size: Int get() = backing.size
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    override fun clear() = backing.clear()
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<V> = BuilderIterator(backing, 2) as MutableIterator<V>
    /**
     * findValue yields a single index, so a value stored under several keys loses only that one
     * entry per call; a negative index returns false.
     */
    override fun remove(element: V): Boolean = backing.checkIsMutable().let { backing.findValue(element).let { if (it >= 0) { backing.removeEntryAt(it); true } else false } }
    override fun contains(element: V): Boolean = backing.containsValue(element)
    override fun removeAll(elements: Collection<V>): Boolean = backing.checkIsMutable().let { super.removeAll(elements) }
    override fun retainAll(elements: Collection<V>): Boolean = backing.checkIsMutable().let { super.retainAll(elements) }
}
