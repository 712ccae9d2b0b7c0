package app.category

import com.bravemex.android.revamp.entity.Category

/**
 * Host of a category list: told which category the user picked. Hosts that only follow the
 * current category keep the default onCategorySelected.
 */
interface CategoryCallback {
    fun setCurrentCategory(category: Category)

    fun onCategorySelected(category: Category) {}
}
