/*
 * Loads the category tree through the injected NewspaperPresenter and turns a chosen category into
 * the flat list the category list displays. Injection has to finish in init before getCategory
 * runs, because that call reads the lateinit presenter. setCurrentCategory reads _categoryList and
 * posts its result to currentSelectedCategoryList. The timeline category and the selected date are
 * kept in LiveData and also exposed as Flows for coroutine collectors.
 */
package com.bravemex.android.revamp.ui.edisi.newspaper

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.findParentCategory
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import app.feed.NewspaperPresenter
import app.callbacks2.MultiCaseCallback
import java.util.Date
import javax.inject.Inject

class NewspaperViewModel : BaseViewModel() {
    @Inject
    lateinit var newspaperRepository: NewspaperPresenter
    @Inject
    lateinit var resource: Resources
    val timelineCategory = MutableLiveData<Category>()
    val changeTimelineCategory = timelineCategory.asFlow()
    val categoryButtonVisible = MutableLiveData<Boolean>()
    val currentSelectedCategoryList = MutableLiveData<List<Category>?>()
    private val dateSelection = MutableLiveData<Date>()
    val currentDate = dateSelection.asFlow()
    var _categoryList: List<Category>? = null
    init {
        // Must come before getCategory(): reading newspaperRepository before injection throws
        // UninitializedPropertyAccessException.
        InjectionProvider.getViewModelInjection().inject(this)
        getCategory()
        _categoryList = emptyList()
    }

    fun getCategory() {
        // The subscription goes into the base class's compositeDisposable so it is released
        // together with the view model's other subscriptions.
        compositeDisposable.add(
            newspaperRepository.getCategory().subscribe(
                {
                    // A response without data keeps the previous list, so a null payload never
                    // clears the categories; a list is stored and the drawer shows its top level.
                    if (it.data != null) {
                        MultiCaseCallback(this, 26)(it)
                    }
                },
                {
                    // A failed request is only logged, and the current category list stays as it
                    // was.
                    it.printStackTrace()
                }
            )
        )
    }

    /**
     * Builds the rows in this order: a navigation row, then the current category (selected), then
     * its children. A null argument is replaced by a default Category. If _categoryList is still
     * null, no branch runs and an empty list is posted.
     */
    fun setCurrentCategory(category: Category?) {
        val currentCategory = category ?: Category()
        val list = arrayListOf<Category>()
        _categoryList?.let {
            // Top level: one "all" row, then every top-level category, with hasChild set when it
            // has children.
            if (currentCategory.id == 0L) {
                var totalClient = 0
                for (i in it.indices) {
                    // Only top-level counts are summed. For example, two roots with jmlClient 3
                    // and 5 give the "all" row 8.
                    totalClient += it[i].jmlClient
                }
                list.add(
                    Category(
                        0, title = resource.getString(R.string.all),
                        jmlClient = totalClient,
                        isParent = false,
                        selected = true
                    )
                )
                list.addAll(
                    it.map { category ->
                        category.copy(hasChild = !category.childs.isNullOrEmpty())
                    }
                )
            } else {
                val parentCategory = _categoryList?.findParentCategory(currentCategory)

                // No parent means the category is top-level, so the back row is the "all" row,
                // marked as a parent and left unselected.
                if (parentCategory == null) {
                    var totalClient = 0
                    for (i in it.indices) {
                        totalClient += it[i].jmlClient
                    }
                    list.add(
                        Category(
                            0, title = resource.getString(R.string.all),
                            jmlClient = totalClient,
                            isParent = true,
                            selected = false
                        )
                    )
                } else {
                    list.add(
                        parentCategory.copy(
                            isParent = true,
                            selected = false
                        )
                    )
                }
                // Retitles the current category. For example, "Sport" becomes the "all" string
                // followed by " Sport".
                list.add(
                    currentCategory.copy(
                        title = resource.getString(R.string.all) + " " + currentCategory.title,
                        isParent = false,
                        selected = true
                    )
                )
                // Only direct children are added, one level deep; hasChild tells the list whether
                // a row can be opened further.
                currentCategory.childs?.let { category ->
                    list.addAll(
                        category.map { mCategory ->
                            mCategory.copy(hasChild = !mCategory.childs.isNullOrEmpty())
                        }
                    )
                }
            }
        }
        // postValue allows calls from any thread. If several posts happen before the main thread
        // runs, only the last one is delivered.
        currentSelectedCategoryList.postValue(list.toList())
    }

    fun setCurrentDate(date: Date) {
        // Posted rather than set, so callers off the main thread are allowed; currentDate
        // collectors receive the value afterwards.
        dateSelection.postValue(date)
    }
}
