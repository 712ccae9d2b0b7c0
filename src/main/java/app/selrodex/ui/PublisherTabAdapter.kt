/*
 * Lists timeline sections as rows, each a labelled horizontal list of editions shown through a
 * nested ZineItemAdapter. Assigning datas redraws every row, and a row whose editions are null or
 * empty is hidden. Clicks on the see-all button or the label go through PublisherClickListener to
 * the listener given at construction.
 */
package app.selrodex.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewReleaseBinding
import app.home.HomeItemClickListener
import app.util2.setOnSafeClickListener
import com.bravemex.android.R
import com.bravemex.android.revamp.model.ZineHomeTimelineResponse
import com.bravemex.android.revamp.viewmodel.LambdaDispatcher

class PublisherTabAdapter(val zinePublisherListener: TimelineAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * The setter reports the whole data set as changed, so each assignment rebinds all rows without
   * per-item diffing.
   */
  var datas = listOf<ZineHomeTimelineResponse>()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun getItemCount(): Int {
    return datas.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = datas[position]
    // The holder's adapter is this adapter, as set in onCreateViewHolder, so clicks reach this
    // adapter's listener.
    val adapter = (holder as PageViewHolder).adapter
    // A new nested adapter is built on every bind, so a recycled row never keeps the previous
    // section's list.
    val publisherAdapter = ZineItemAdapter(HomeItemClickListener(LambdaDispatcher(adapter, 16)))

    if (item.editions.isNullOrEmpty()) {
      // GONE rather than INVISIBLE, so an empty section takes no space in the list.
      holder.binding.root.visibility = View.GONE
    } else {
      holder.binding.root.visibility = View.VISIBLE
      holder.binding.recyclerViewNewRelease.adapter = publisherAdapter
      val label = item.label
      holder.binding.textViewNewReleaseLabel.text = label
      publisherAdapter.submitList(item.editions)

      holder.binding.buttonSeeAllNewRelease.setOnSafeClickListener(PublisherClickListener(adapter, item, 0))
      holder.binding.textViewNewReleaseLabel.setOnSafeClickListener(PublisherClickListener(adapter, item, 1))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
    val binding = NewReleaseBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_book_publisher_tab, parent, false))
    return PageViewHolder(this, binding)
  }
}
