package ranges

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    /**
     * The iterator stops at end, so it is compared against exactly and never passed as a bound.
     */
    private val end = last.toInt()

    /**
     * The iterator is non-empty only when last lies in the direction the step moves from first.
     */
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first.toInt() else end

    override fun hasNext(): Boolean = hasMore

    override fun next(): Char {
        val value = next
        if (value == end) {
            // end is returned once; after that hasMore is false, and another call throws.
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
