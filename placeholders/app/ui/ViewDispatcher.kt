// Placeholder until HUB brings app/ui/ViewDispatcher.kt
package app.ui

import androidx.appcompat.widget.SearchView

class ViewDispatcher(val target: Any, val kind: Int) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(query: String?): Boolean = false
}
