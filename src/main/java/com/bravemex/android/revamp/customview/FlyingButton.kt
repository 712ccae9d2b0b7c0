/*
 * A LinearLayout with the three standard view constructors and no behaviour of its own.
 */
package com.bravemex.android.revamp.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class FlyingButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
