/*
 * Applies values pushed to BookActivity, with the type code choosing how each value is cast and
 * used: look up a fragment by index, show the category panel with a fresh list, show or hide the
 * filter label, open a category, or set the title. Each instance is a function of one value, which
 * FunctionObserverAdapter can wrap as a LiveData observer. Only type 0 returns a useful result,
 * and every other branch returns Unit.
 */
package app.book.ui2

import android.graphics.Point
import android.view.Display
import android.view.View
import android.view.animation.AnimationUtils
import app.prefs.PrefsHelper
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.ui.edisi.book.BookActivity

// Pengamat data untuk BookActivity
class BookActivityObserver(
    val activity: BookActivity,
    val type: Int, // 0 = Fragment per posisi, 1 = Categories, 2 = FilterToggle, 3 = ShowCategory, 4 = TitleUpdate
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> { // Fragment per posisi
                // The value must be a non-null Int position, because any other value makes this
                // cast throw.
                val idx = value as Int
                return activity.fragments.get(idx)
            }
            1 -> { // Categories
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Category>?
                if (!list!!.isEmpty()) {
                    val posY = PrefsHelper.getFlyMenuPosY(activity)
                    val viewHeight = activity.binding.topBar.height
                    val panelHeight = activity.binding.bottomBar.height
                    
                    val display: Display = activity.getWindowManager().getDefaultDisplay()
                    val size = Point()
                    display.getSize(size)
                    val screenHeight = size.y // Kita gunakan screenHeight langsung
                    
                    val panel = activity.binding.categoryPanel
                    // A saved position above zero is reused. Otherwise the panel goes to half the
                    // screen height, for example y = 960 on a display 1920 pixels tall.
                    if (posY > 0) {
                        panel.setY(posY)
                    } else {
                        val centerY = screenHeight.toFloat() / 2
                        panel.setY(centerY)
                    }

                    // Tapping the panel opens the drawer at the end edge, which is click action 0.
                    activity.binding.categoryPanel.setOnClickListener(
                        BookActivityClickListener(activity, 0)
                    )

                    panel.setAnimation(
                        AnimationUtils.loadAnimation(
                            panel.context, R.anim.enter_from_right
                        )
                    )
                    panel.visibility = View.VISIBLE
                    // Submitting null first clears the adapter, so the list that follows is
                    // applied to an empty adapter instead of being compared with the earlier
                    // contents.
                    activity.categoryAdapter.submitList(null)
                    activity.categoryAdapter.submitList(list)
                }
                return Unit
            }
            2 -> { // FilterToggle
                val data = value as ToggleItem
                // When show is set, the filter bar appears with the item name. Otherwise it is
                // hidden and its text is blanked, so no old name stays behind.
                if (data.show) {
                    activity.binding.filterContainer.visibility = View.VISIBLE
                    activity.binding.filterText.text = data.name
                } else {
                    activity.binding.filterContainer.visibility = View.GONE
                    activity.binding.filterText.text = ""
                }
                return Unit
            }
            3 -> { // ShowCategory
                val category = value as Category
                BookActivity.Companion.showCategoryPanel(activity, category)
                return Unit
            }
            else -> { // TitleUpdate (4)
                // Every type other than 0 to 3 ends up here, and a null title clears the text
                // view.
                val title = value as String?
                activity.binding.titleText.text = title
                return Unit
            }
        }
    }
}
