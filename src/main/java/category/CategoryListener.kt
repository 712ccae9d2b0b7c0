package category

import com.bravemex.android.revamp.entity.AlvinorCategory

/**
 * The host of a category list: opening a category shows its sub-categories.
 */
interface CategoryListener {
    fun setCurrentCategory(category: AlvinorCategory)
}
