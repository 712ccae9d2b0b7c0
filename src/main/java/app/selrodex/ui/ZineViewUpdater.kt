/*
 * One callback whose selector, fixed at construction, picks which activity view the received value
 * updates; the value is cast to the type that selector expects, so a mismatched type throws
 * ClassCastException.
 */
package app.selrodex.ui

import android.view.View
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity

private class ZineViewUpdater(val activity: ZineActivity, val selector : Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(selector ) {
            0 -> activity.binding.tabBottom.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            // Maps a category id to a bottom tab, for example 2420 selects school; null or any
            // unlisted id selects publicity.
            1 -> activity.binding.tabBottom.selectedItemId = when (value as Int?) {
                1400 -> R.id.general
                2420 -> R.id.school
                1403 -> R.id.campus
                else -> R.id.publicity
            }
            2 -> activity.binding.zineDrawerLayout.openDrawer(activity.binding.zineDrawer)
            3 -> {
                val categories = value as List<Category>?
                if (categories!!.isNotEmpty()) {
                    val adapter = activity.adapter
                    val id = categories.first().id
                    // Records the first category's id for the adapter's selected position before
                    // submitting the list; an empty list changes nothing.
                    adapter.selectedIds[adapter.selectedPosition] = id
                    adapter.submitList(categories)
                }
            }
            4 -> activity.binding.toolbar.menu.findItem(R.id.menu_zine_layout).isVisible = value as Boolean
            5 -> activity.binding.progressSmall.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            6 -> if (value as Boolean) activity.binding.zineFab.show() else activity.binding.zineFab.hide()
            7 -> with(ZineActivity) { activity.onBtnToTopClick(value as View) }

            8 -> activity.binding.zineFab.hide()
            else -> activity.binding.zineFab.hide()
        }
    }
}
