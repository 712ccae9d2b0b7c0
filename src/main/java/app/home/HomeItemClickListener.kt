package app.home

import android.view.View

/**
 * Passes the tapped item of a home or publisher list on to callback.
 */
class HomeItemClickListener(val callback: (Any?) -> Any?) {
    fun onItemClick(view: View, item: Any?) {
        callback(item)
    }
}
