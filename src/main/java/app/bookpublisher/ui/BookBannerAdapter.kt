/*
 * Wraps a banner carousel in a single-row adapter, and the row is shown only when data holds
 * banners. On bind, each banner RecyclerView the layout provides gets the same inner list adapter,
 * a snap helper, a scroll listener and the banner data. It then starts a timed rotation whose
 * callback receives the next index. The inner adapter is built lazily, and one coroutine job tied
 * to the activity's lifecycle holds the pending rotation.
 */
package app.bookpublisher.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.BookBanner
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.binding.BannerRecyclerBinding
import app.util2.ScrollDispatchListener
import app.pagination.PaginationScrollListener
import app.ui.binding.ScreenFactory
import app.download.CarouselZoomPostListener
import app.bookpublisher.ui.BookBannerListener as DetailView
import app.bookpublisher.ui.ItemState as NewspaperPresenterContract
import app.bookpublisher.ui.RecyclerScrollAction as HotspotAdapter

class BookBannerAdapter(
    val activity: AppCompatActivity,
    val isCarousel: Boolean,
    val clickListener: DetailView
) : RecyclerView.Adapter<BannerPublisherViewHolder>() {

    var data: List<BookBanner> = listOf()

    /**
     * Built on first access of bookBannerAdapter and cast to ItemState at each read, so both
     * recyclers share one instance.
     */
    private val bookBannerAdapterLazy = lazy(ScreenFactory(this, 12))

    val bookBannerAdapter: NewspaperPresenterContract
        get() = bookBannerAdapterLazy.value as NewspaperPresenterContract

    var job: Job? = null

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: BannerPublisherViewHolder, position: Int) {
        if (data.isNotEmpty()) {
            holder.itemView.visibility = View.VISIBLE
            holder.binding.bannerRecycler?.apply {
                adapter = bookBannerAdapter

                val layoutManager = CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false)
                layoutManager.setPostLayoutListener(CarouselZoomPostListener())
                layoutManager.setMaxVisibleItems(1)
                setLayoutManager(layoutManager)
                setHasFixedSize(true)

                addOnScrollListener(ScrollDispatchListener(this@BookBannerAdapter, 1))

                // attachToRecyclerView throws IllegalStateException when the RecyclerView already
                // has a fling listener, as after a rebind. Catching it lets the rest of the bind
                // run.
                try {
                    PagerSnapHelper().attachToRecyclerView(this)
                } catch (e: Exception) {}

                bookBannerAdapter.submitList(data)

                startRotation(data.size, 0, HotspotAdapter(holder, 0))
            }

            holder.binding.bannerRecycler2?.apply {
                adapter = bookBannerAdapter
                addOnScrollListener(PaginationScrollListener(this@BookBannerAdapter, holder))

                try {
                    PagerSnapHelper().attachToRecyclerView(this)
                } catch (e: Exception) {}

                bookBannerAdapter.submitList(data)

                startRotation(data.size, 0, HotspotAdapter(holder, 1))
            }
        } else {
            holder.itemView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerPublisherViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BannerRecyclerBinding.bind(inflater.inflate(R.layout.holder_banner_publisher, parent, false))
        return BannerPublisherViewHolder(binding)
    }

    // After 3 seconds, hands the next banner index to the callback, wrapping around at the end
    fun startRotation(size: Int, index: Int, callback: (Int) -> Unit) {
        // Only one rotation is pending at a time. An active earlier job is cancelled first,
        // including one started for the other recycler in the same bind.
        if (job != null && job!!.isActive) {
            job?.cancel()
            job = null
        }
        // lifecycleScope cancels the delayed step when the activity is destroyed, so the callback
        // never runs after that.
        job = activity.lifecycleScope.launch {
            delay(3000L)
            // Wraps to the start: with size 3, index 2 gives 0 and index 0 gives 1; with size 1 it
            // always gives 0.
            val next = if (index + 1 == size) 0 else index + 1
            callback.invoke(next)
        }
    }
}
