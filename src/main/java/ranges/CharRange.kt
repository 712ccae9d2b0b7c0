/*
 * Closed range of Chars whose start and endInclusive read first and last from RangeBase; it is
 * empty when first exceeds last, and all empty ranges compare equal.
 */
package ranges

import kotlin.ranges.ClosedRange
import kotlin.ranges.OpenEndRange

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : RangeBase(start, endInclusive), ClosedRange<Char>, OpenEndRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    override val endExclusive: Char
        get() {
            // last + 1 would wrap past Char.MAX_VALUE, so error throws IllegalStateException
            // instead; 'a'..'y' gives 'z'.
            if (last == Char.MAX_VALUE) error("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            return last + 1
        }

    override fun contains(value: Char): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * All empty ranges hash to -1 so that hashing agrees with equals; 'a'..'c' gives 31*97+99 =
     * 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    override fun toString(): String = "$first..$last"

    public companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
