/*
 * Exposes a fixed array of enum constants as a read-only list. Membership and position lookups
 * take constant time because each constant's ordinal is used directly as its index.
 */
package F5

import java.io.Serializable
import z5.g_2

internal class b_2<T : Enum<T>>(entries: Array<T>) : g_2<T>(), a_2<T>, Serializable {
    val a: Array<T> = entries

    override val size: Int get() = a.size
    override fun get(index: Int): T {
        g_2.Companion.a(index, a.size)
        return a[index]
    }

    override fun contains(element: T): Boolean {
        // A constant whose ordinal falls outside the array, or whose ordinal slot holds a
        // different constant, is reported absent instead of throwing.
        val ordinal = element.ordinal
        return ordinal in a.indices && a[ordinal] == element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal in a.indices && a[ordinal] == element) ordinal else -1
    }

    /**
     * Only the ordinal slot is ever checked, so the first and last index are always the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
