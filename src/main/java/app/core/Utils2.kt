/*
 * Gathers small stateless helpers, most of which join ints, longs, lists and strings in a fixed
 * order into a new string or into a caller's StringBuilder. A few others raise errors, index a
 * list from its end, trim text, obtain a LayoutInflater or create a Retrofit service. The order of
 * parameters often differs from the order of the output, so each helper's body, not its signature,
 * decides the resulting text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import api.ApiClient
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.unsupported

object Utils2 {
    fun throwIllegalStateWithMessage(builder: StringBuilder, number: Int, first: String, second: String, third: String) {
        builder.append(number)
        builder.append(first)
        builder.append(second)
        builder.append(third)
        // error throws IllegalStateException with the full builder contents, including anything
        // the caller appended earlier, so this method never returns normally.
        error(builder.toString())
    }
    fun addIntAndSum(value: Int, list: ArrayList<Any>, a: Int, b: Int): Int {
        // Adding to the list and the returned sum are independent: the list grows by value and the
        // caller gets a plus b.
        list.add(value)
        return a + b
    }
    fun createUnsupportedState(): Nothing {
        unsupported()
    }
    fun inflateLayout(group: ViewGroup, name: String): LayoutInflater {
        return LayoutInflater.from(group.context)
    }
    fun getFromEnd(index: Int, list: List<*>): Any? {
        // Counts from the end starting at 1: with three elements, index 1 gives the last and 3
        // gives the first, while 0 or anything above the size throws IndexOutOfBoundsException.
        return list[list.size - index]
    }
    @JvmStatic fun createServiceInstance(type: Class<*>, name: String): Any? {
        // Retrofit's create builds an implementation of the interface passed in type and rejects a
        // class that is not an interface.
        val service = ApiClient.createRetrofit().create(type)
        return service
    }
    fun dropSuffix(count: Int, start: Int, text: String): String {
        // For "abcdef" with start 1 and count 2 this gives "bcd"; a start greater than length
        // minus count throws StringIndexOutOfBoundsException.
        return text.substring(start, text.length - count)
    }
    fun buildFiveParts(i: Int, i1: Int, s: String, s1: String, s2: String): String = buildString {
        // With i 3, i1 10, s "Page ", s1 " of " and s2 "." the result is "Page 3 of 10.".
        append(s)
        append(i)
        append(s1)
        append(i1)
        append(s2)
    }
    fun buildIntSuffix(i: Int, s: String): String = buildString {
        append(s)
        append(i)
    }
    fun buildMixedParts(i: Int, s: String, i1: Int, s1: String): String = buildString {
        append(s)
        append(i)
        append(s1)
        append(i1)
    }
    @JvmStatic fun buildIntStringString(i: Int, s: String, s1: String): String = buildString {
        append(s)
        append(i)
        append(s1)
    }
    @JvmStatic fun appendLongAndString(l: Long, s: String, builder: StringBuilder): String {
        // Returns the whole builder content, so any text already in it comes back too.
        builder.append(l)
        builder.append(s)
        return builder.toString()
    }
    @JvmStatic fun concatStrings(s: String, s1: String): String = s + s1
    /**
     * The capacity is the total length, so the builder never grows while appending.
     */
    @JvmStatic fun concatThreeStrings(s: String, s1: String, s2: String): String = buildString(s.length + s1.length + s2.length) {
        append(s)
        append(s1)
        append(s2)
    }
    fun appendCharToBuilder(builder: StringBuilder, s: String, c: Char): String {
        builder.append(s)
        builder.append(c)
        return builder.toString()
    }
    @JvmStatic fun appendIntToBuilder(builder: StringBuilder, s: String, i: Int): String {
        // The int is written before s, even though s comes first in the parameter list.
        builder.append(i)
        builder.append(s)
        return builder.toString()
    }
    @JvmStatic fun appendTwoToBuilder(builder: StringBuilder, s: String, s1: String): String {
        builder.append(s)
        builder.append(s1)
        return builder.toString()
    }
    fun appendListToBuilder(builder: StringBuilder, list: List<*>, s: String): String {
        builder.append(list)
        builder.append(s)
        return builder.toString()
    }
    @JvmStatic fun newBuilderFiveParts(i: Int, i1: Int, s: String, s1: String, s2: String): StringBuilder = StringBuilder(s + i.toString() + s1 + i1.toString() + s2)
    fun newBuilderThreeParts(i: Int, s: String, s1: String): StringBuilder = StringBuilder(s + i.toString() + s1)
    fun newBuilderFourParts(i: Int, s: String, s1: String, s2: String, s3: String): StringBuilder = StringBuilder(s + i.toString() + s1 + s2 + s3)
    fun newBuilderFromString(s: String): StringBuilder = StringBuilder(s)
    fun newBuilderFromTwo(s: String, s1: String): StringBuilder = StringBuilder(s + s1)
    @JvmStatic fun appendIntAndInt(builder: StringBuilder, i: Int, s: String, i1: Int, s1: String) {
        builder.append(i)
        builder.append(s)
        builder.append(i1)
        builder.append(s1)
    }
    fun appendFourParts(builder: StringBuilder, i: Int, s: String, s1: String, s2: String) {
        builder.append(i)
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
    }
    fun appendWithIntThird(builder: StringBuilder, s: String, s1: String, i: Int, s2: String) {
        builder.append(s)
        builder.append(s1)
        builder.append(i)
        builder.append(s2)
    }
    fun newCheckedBuilder(s: String, s1: String): StringBuilder = StringBuilder()
}
