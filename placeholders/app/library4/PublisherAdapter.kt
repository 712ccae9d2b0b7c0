// Placeholder until LIB brings app/library4/PublisherAdapter.kt
package app.library4

import welbetec.listener.ResultCallback

class PublisherAdapter(val clickItemListener: ResultCallback)
