/*
 * Link span that keeps URLSpan's colouring and click handling but draws the link without an
 * underline.
 */
package app.util2

import android.text.TextPaint
import android.text.style.URLSpan

class NoUnderlineUrlSpan(url: String) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

}
