package com.bravemex.android.revamp.ui.edisi.book

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.prefs.ContextHolder
import app.util2.Resource
import com.bravemex.android.revamp.entity.Category
import book.BookRepository
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import javax.inject.Inject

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

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun loadCategories() {
        compositeDisposable.add(bookRepository.getCategories(0, 0).subscribe { result -> categoryResource.value = result })
    }
}
