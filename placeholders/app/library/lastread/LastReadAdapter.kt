// Placeholder until P2 brings app/library/lastread/LastReadAdapter.kt
package app.library.lastread

import android.content.Context
import com.bravemex.android.revamp.entity.WelbeTec
import welbetec.listener.WelbeTecListener

class LastReadAdapter(val callback: Callback) {
    constructor(context: Context, callback: Callback, showGuideViewListener: Any?) : this(callback)

    interface Callback : WelbeTecListener {
        fun onHistoryAction(history: WelbeTec)
    }

    val itemCount: Int = 0

    var dataList: List<WelbeTec>? = null
}
