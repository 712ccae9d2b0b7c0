package app.selrodex.ui

import com.bravemex.android.revamp.model.ZineHomeTimelineResponse

/** Receives the timeline row a [PublisherTabAdapter] row was clicked for. */
interface TimelineAdapterListener {
    fun onTimelineResponse(response: ZineHomeTimelineResponse)
}
