/*
 * Opens FullScreenImageArticleFragment for a single image when the view is clicked, passing the
 * image string as the "image_intent" extra.
 */
package app.article.image

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core3.AppUtils
import com.bravemex.reader.activity.FullScreenImageArticleFragment

class ImageClickListener(
    val image: String?,
    val activity: Activity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        Intent(
            activity,
            FullScreenImageArticleFragment::class.java
        ).apply {
            val bundle = Bundle()
            bundle.putString("image_intent", image)
            putExtras(bundle)
            // The call sits inside apply, so this is the Intent, and its extras are already
            // attached when AppUtils starts it with a fade.
            AppUtils.startActivityWithFade(activity, this)
        }
    }
}
