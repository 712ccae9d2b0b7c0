package cover

import android.view.View
import android.widget.ImageView

/**
 * Holds a cover: the image, the frame it sits in and the detail view shown once the cover has
 * loaded (SharedCallback fills them in its Picasso callback).
 */
class CoverHolder(@JvmField val binding: Views) {

    class Views(@JvmField val coverImage: ImageView, @JvmField val coverFrame: View, @JvmField val detailView: View)
}
