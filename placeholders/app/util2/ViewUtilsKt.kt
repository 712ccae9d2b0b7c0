// Placeholder until P0 brings app/util2/ViewUtilsKt.kt
package app.util2

import android.content.Context
import android.view.View
import android.widget.ImageView

fun View.setOnSafeClickListener(
    onSafeCLick: View.() -> Unit
) {
}

fun ImageView.setPlaceholderImage(context: Context, width: Int?, height: Int?) {
}
