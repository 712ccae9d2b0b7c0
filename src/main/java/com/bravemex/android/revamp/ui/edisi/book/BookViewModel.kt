package com.bravemex.android.revamp.ui.edisi.book

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.book.ui2.ToggleItem
import app.pdf.ClickDispatcher
import app.prefs.ContextHolder
import app.util2.Resource
import com.bravemex.android.revamp.entity.Category
import book.BookRepository
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/** The book catalogue's state: the top-level book categories, one tab each. */
class BookViewModel : BaseViewModel() {
    @Inject
    lateinit var bookRepository: BookRepository

    @Inject
    lateinit var myPref: ContextHolder

    @Inject
    lateinit var resources: Resources

    val categoryResource: MutableLiveData<Resource<*>> by lazy { MutableLiveData<Resource<*>>() }

    /** The category drawer per tab: the tab's category id, its shown levels and its path entry. */
    var selectedIndex = 0
    val categoryIds = ArrayList<Int>()
    val categoryLevels = ArrayList<MutableList<Category>>()
    val categoryPath = ArrayList<Category>()
    val categorySelected = MutableLiveData<Category?>()
    val bookCounts = MutableLiveData<String?>()
    val _BookCategoryInSet = MutableLiveData<ArrayList<Category>>()
    val filterToggle = MutableLiveData<ToggleItem>()

    /** The tab categories, and the tab shown. */
    val categories = ArrayList<Category>()
    var selectedPosition = 0

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    /** One drawer state per tab: the tab's category id, an empty level and its own path entry. */
    fun setTabs(tabs: List<Category>) {
        categories.clear()
        categories.addAll(tabs)
        categoryIds.clear()
        categoryLevels.clear()
        categoryPath.clear()
        tabs.forEach {
            categoryIds.add(it.id.toInt())
            categoryLevels.add(ArrayList())
            categoryPath.add(Category(id = it.id, title = it.title))
        }
    }

    fun setTabPosition(position: Int) {
        selectedPosition = position
        selectedIndex = position
        filterToggle.value = ToggleItem(false, "")
    }

    /** The drawer shows the tab category's sub-categories. */
    fun setCategoryPath(category: Category) {
        setCurrentCategory(category)
    }

    /** The pending sub-category request; a newer selection or tab drops it, so a late reply is not applied to another tab. */
    private var categoryRequest: Disposable? = null

    /** Loads the sub-categories of [category]; ClickDispatcher kind 16 posts them, or the category itself when it has none. */
    fun setCurrentCategory(category: Category) {
        val selected = Ref.ObjectRef<Category?>()
        selected.element = category
        categoryRequest?.let { compositeDisposable.remove(it) }
        categoryRequest = bookRepository.getCategories(category.id, 0).subscribe { result -> ClickDispatcher(16, this, selected).invoke(result) }
        compositeDisposable.add(categoryRequest!!)
    }

    fun loadCategories() {
        compositeDisposable.add(bookRepository.getCategories(0, 0).subscribe { result -> categoryResource.value = result })
    }
}
