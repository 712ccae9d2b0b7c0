/*
 * Maps a zine's integer ribbon codes onto enum constants, each of which supplies the drawable
 * resource for that state. Each constant stores its numeric code, and getZineRibbon turns a raw
 * code back into a constant.
 */
package com.bravemex.android.revamp.entity

import androidx.annotation.DrawableRes
import com.bravemex.android.R

enum class ZineRibbon(val ribbon: Int) {
    DRAFT(1) {
        @DrawableRes
        override val imageResource: Int = R.drawable.ribbon_draft
    },
    INCHECK(2) {
        @DrawableRes
        override val imageResource: Int = R.drawable.ribbon_diperiksa
    },
    REVISION(3) {
        @DrawableRes
        override val imageResource: Int = R.drawable.ribbon_revisi
    },
    READY(4) {
        @DrawableRes
        override val imageResource: Int = R.drawable.ribbon_ready
    },
    READ(5) {
        @DrawableRes
        override val imageResource: Int = R.drawable.ribbon_read
    },
    INTRO(6) {
        @DrawableRes
        override val imageResource: Int = R.drawable.ribbon_pengenalan
    },
    INTERNAL(7) {
        @DrawableRes
        override val imageResource: Int = R.drawable.ribbon_internal
    },
    TRIAL(8) {
        @DrawableRes
        override val imageResource: Int = R.drawable.ribbon_ujicoba
    },
    SPONSOR(9) {
        @DrawableRes
        override val imageResource: Int = R.drawable.ribbon_sponsor
    },
    FREE(10) {
        @DrawableRes
        override val imageResource: Int = R.drawable.ribbon_free
    };

    /**
     * Because this property is abstract, every constant must supply its own drawable in its body,
     * and a constant added without one will not compile.
     */
    @get:DrawableRes abstract val imageResource: Int

    companion object {

        /**
         * Matches the literal codes 1 through 9 rather than each constant's ribbon property, so
         * changing a constant's code means repeating the change here. Any other value, such as 0,
         * -1, 10 or 42, returns FREE.
         */
        fun getZineRibbon(value: Int): ZineRibbon
        {
            return when (value)
            {
                1 -> DRAFT
                2 -> INCHECK
                3 -> REVISION
                4 -> READY
                5 -> READ
                6 -> INTRO
                7 -> INTERNAL
                8 -> TRIAL
                9 -> SPONSOR
                else -> FREE
            }
        }
    }
}
