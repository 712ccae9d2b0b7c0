/*
 * Keeps a fixed-capacity, stack-ordered pool. release pushes an instance at index size, acquire
 * pops the most recent one and nulls its slot, and addToPool pushes without checking for
 * duplicates and ignores a full pool. The no-argument constructor gives 256 slots, and the sized
 * one rejects sizes of zero or less.
 */
package pool

import androidx.core.util.Pools

/**
 * Uses a simple array to store objects.
 */
class ObjectPool private constructor(private val poolKind : Int,
                                     private val items: Array<Any?>) : Pools.Pool<Any> {

    constructor(maxSize: Int) : this(1, init(maxSize))

    constructor() : this(0, Array(MAX_SIZE) { null })
    companion object {

        private const val MAX_SIZE: Int = 256

        private fun init(maxSize: Int)
                          = if (maxSize > 0) arrayOfNulls<Any?>(maxSize)
                                    // The pool needs room for at least one object
                                    else throw IllegalArgumentException("The max pool size must be > 0")

    }

    /**
     * Count of stored objects: slots 0 until size are occupied and the rest hold null.
     */
    private var size = 0

    override fun acquire(): Any?     = when (poolKind) {
        0 -> {
            if (size > 0) {
                --size
                val lastItem = items[size]
                items[size] = null
                lastItem
            }
            // The pool is empty
            else null
        }
        else -> {
            if (size > 0) {
                val lastItem = items[size - 1]
                items[--size] = null
                lastItem
            }
            // The pool is empty
            else null
        }
    }

    fun addToPool(instance : NewspaperPresenterContract) {
        if (size < items.size) {
            items[size] = instance
            ++size
        }
    }

    /**
     * Scans the occupied slots by identity first, so releasing a stored instance throws. A full
     * pool returns false and drops the instance; for example, with 256 slots and size 256, it
     * returns false.
     */
    override fun release(instance: Any): Boolean {
        var contained = false
        for (index in 0 until size) {
            if (items[index] === instance) {
                contained = true
                break
            }
        }
        return when {
            contained -> throw IllegalStateException("Already in the pool!")
            size < items.size -> {
                items[size++] = instance
                true
            }
            else -> false
        }
    }

}
