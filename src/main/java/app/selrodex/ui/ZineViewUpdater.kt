package app.selrodex.ui

import android.view.View
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity

private class ZineViewUpdater(val activity: ZineActivity, val selector : Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The expected type of value depends on selector, and a mismatched type throws
        // ClassCastException.
        when(selector ) {
            0 -> activity.binding.tabBottom.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            // A null value or an unlisted id selects the publicity item.
            1 -> activity.binding.tabBottom.selectedItemId = when (value as Int?) {
                1400 -> R.id.general
                2420 -> R.id.school
                1403 -> R.id.campus
                else -> R.id.publicity
            }
            2 -> activity.binding.drawerLayout.s(activity.binding.drawerPanel)
            3 -> {
                val categories = value as List<Category>?
                if (categories!!.isNotEmpty()) {
                    val adapter = activity.categoryAdapter
                    val id = categories.first().id
                    // The first category becomes the selection at the current index before the new
                    // list is shown.
                    adapter.selectedIds[adapter.selectedIndex] = id
                    adapter.submitList(categories)
                }
            }
            4 -> activity.binding.toolbar.menu.findItem(R.id.menu_zine_layout).isVisible = value as Boolean
            5 -> if (value as Boolean) activity.showLoading(true, true) else activity.hideLoading()
            6 -> if (value as Boolean) activity.binding.floatingButton.m() else activity.binding.floatingButton.g()
            7 -> ZineActivity.onBtnToTopClick(activity, value as View)

            // Selector 8 behaves the same as any unknown selector.
            8 -> activity.binding.floatingButton.g()
            else -> activity.binding.floatingButton.g()
        }
    }
}
