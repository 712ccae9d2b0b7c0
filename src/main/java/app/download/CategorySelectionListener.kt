package app.download

import category.CategoryListener
import com.bravemex.android.revamp.entity.AlvinorCategory
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionActivity

/**
 * The category drawer of a library's collection: opening a category loads its sub-categories;
 * a selected one filters the collection through [activity]'s view model.
 */
class CategorySelectionListener(@JvmField val activity: AlvinorCollectionActivity) : CategoryListener {
    override fun setCurrentCategory(category: AlvinorCategory) {
        activity.viewModel.setCurrentCategory(category)
    }
}
