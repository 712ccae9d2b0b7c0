package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bravemex.android.R

fun View.setOnSafeClickListener(
    onSafeCLick: View.() -> Any?
) {
    setOnClickListener {
        // Ignore further taps until this click has been handled
        isClickable = false
        onSafeCLick(this)
        // Posting the re-enable drops taps already queued. The view becomes clickable again only
        // on a later pass of the message loop.
        post { isClickable = true }
    }
}

/**
 * Set placeholder with no image request applied. It will create a bitmap with the width and height provided.
 * If a dimension is null or <= 0, it will fallback to 200.
 *
 * @param context The context used to retrieve resources
 * @param width The width of the placeholder in px. If null or <= 0, 200 will be used
 * @param height The height of the placeholder in px. If null or <= 0, 200 will be used
 */
fun ImageView.setPlaceholderImage(context: Context, width: Int?, height: Int?) {
    var targetWidth = width ?: 0
    var targetHeight = height ?: 0

    // Ensure valid dimensions
    targetWidth = if (targetWidth > 0) targetWidth else 200
    targetHeight = if (targetHeight > 0) targetHeight else 200

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // ARGB_8888 uses 4 bytes per pixel, so the fallback 200x200 bitmap takes 160,000 bytes.
    val placeholderBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(placeholderBitmap)
    // The fill colour follows the is_dark_mode resource, not the current theme.
    if (context.resources.getBoolean(R.bool.is_dark_mode)) {
        canvas.drawColor(ContextCompat.getColor(context, R.color.my_text_black))
    } else {
        canvas.drawColor(ContextCompat.getColor(context, R.color.white_smoke))
    }
    canvas.drawRoundRect(8f, 8f, 8f, 8f, 0f, 0f, paint)

    setImageBitmap(placeholderBitmap)
}
