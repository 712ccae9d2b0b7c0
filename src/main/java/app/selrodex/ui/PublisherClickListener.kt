/*
 * Click handler for a publisher row that hands the row's timeline response to the adapter's
 * listener.
 */
package app.selrodex.ui

import android.view.View
import com.bravemex.android.revamp.model.ZineHomeTimelineResponse
import com.bravemex.android.revamp.ui.edisi.zine.fragment.ZineHomeTimelineFragment

class PublisherClickListener(private val adapter: PublisherTabAdapter, private val response: ZineHomeTimelineResponse, private val index: Int) : Function1<View, Unit> {
  override fun invoke(view: View) {
    // The listener must be a ZineHomeTimelineFragment or the cast fails. Both index values make
    // the same call with the same response.
    when (index) {
      0 -> (adapter.zinePublisherListener as ZineHomeTimelineFragment).onTimelineResponse(response)
      else -> (adapter.zinePublisherListener as ZineHomeTimelineFragment).onTimelineResponse(response)
    }
  }
}
