package publisher

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bravemex.android.revamp.entity.book.BookGroupPublisher

/**
 * The header above a publisher group's books: the group's image, one row while a group with an
 * image is set and none before.
 */
class BookPublisherHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var tab: BookGroupPublisher? = null

    fun getBookPublisherBannerTab(): BookGroupPublisher? = tab

    fun setBookPublisherBannerTab(tab: BookGroupPublisher?) {
        this.tab = tab
    }

    override fun getItemCount(): Int = if (tab?.image_url.isNullOrEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        image.adjustViewBounds = true
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).load(tab?.image_url)
    }
}
