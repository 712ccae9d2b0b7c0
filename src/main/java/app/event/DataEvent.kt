package app.event

import android.view.View

/** A UI event raised on [view]; callbacks queued on that view can be dropped through it. */
class DataEvent(val view: View)
