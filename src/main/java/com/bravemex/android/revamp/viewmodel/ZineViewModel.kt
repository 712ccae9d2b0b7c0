/*
 * Holds the zine screen's UI state in LiveData and flows: tab selection read from shared
 * preferences, the category tree fetched through the repository's API, the list of categories to
 * show, and the category the timeline should display. The init block injects dependencies first,
 * then derives tab state, then starts the asynchronous category request and posts the default
 * timeline category 1400. When the request succeeds, loadCategory stores the tree and calls
 * setCurrentCategory, which builds the visible list with getSelectedCategoryList. Most updates use
 * postValue, so observers receive them later on the main thread.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.bravemex.android.MyApplication
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.findId
import com.bravemex.android.revamp.entity.findParentCategory
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.util2.ResourceStatus
import di.InjectionProvider
import rx.RxUtils
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper.getSharedPrefs
import app.prefs.PrefsHelper.isZineSubscribed
import app.prefs.PrefsHelper.preferences as sharedPreferences
import app.selrodex.fetch.ZineRepository

class ZineViewModel : BaseViewModel() {
    @Inject
    lateinit var zineRepository: ZineRepository

    @Inject
    lateinit var resource: Resources

    /**
     * The flow starts with id 1400, and init posts the same id again through setTimelineCategory.
     */
    private val _changeTimelineCategory = MutableLiveData(Category(id = 1400))
    val changeTimelineCategory = _changeTimelineCategory.asFlow()

    private val _changeOnGridLiveData = MutableLiveData<Int>()
    private val _changeTimelineTabBottom = MutableLiveData<Int>(1400)

    private val _tabBottomActive = MutableLiveData<Boolean>()
    private val _tabActive = MutableLiveData<Int>()
    private val _categoryButtonVisible = MutableLiveData(false)

    val categoryButtonVisible: LiveData<Boolean> get() = _categoryButtonVisible
    val categoryList: LiveData<List<Category>> get() = _categoryList
    /**
     * An observer is not notified again when the same Boolean is posted twice in a row.
     */
    val tabBottomActive = _tabBottomActive.distinctUntilChanged()
    val changeTimelineTabBottom: LiveData<Int> = _changeTimelineTabBottom
    val tabActive = _tabActive.asFlow()

    private val _categoryList = MutableLiveData<List<Category>>()
    private val _currentCategoryList = MutableLiveData<List<Category>>()
    val currentCategoryList: LiveData<List<Category>> = _currentCategoryList

    /**
     * An id of 0 yields the whole top level, each entry flagged by whether it has children. Any
     * other id yields the parent, if findParentCategory returns one, marked selected. Next comes a
     * hidden "All <title>" entry for the category, then its children. For example, a category
     * titled Sports with two children and a parent gives four entries: the parent, "All Sports",
     * and the two children.
     */
    fun getSelectedCategoryList(category: Category): List<Category> {
        val listData = mutableListOf<Category>()
        if (category.id == 0L) {
            for (i in 0 until categories.size) {
                val jmlClient = categories[i].jmlClient
            }
            // hasChild is true only when childs is neither null nor empty.
            listData.addAll(categories.map {
                it.copy(
                    jmlClient = it.jmlClient,
                    hasChild = !it.childs.isNullOrEmpty()
                )
            })
        } else {
            categories.findParentCategory(category)?.let { res ->
                res.run {
                    listData.add(
                        res.copy(
                            id = res.id,
                            title = res.title,
                            jmlClient = res.jmlClient,
                            selected = true,
                            hidden = false
                        )
                    )
                }
            }
            // The hidden entry keeps the category's own id, so choosing it selects the whole
            // category rather than one child.
            listData.add(
                category.copy(
                    id = category.id,
                    title = "${resource.getString(R.string.all)} ${category.title}",
                    jmlClient = category.jmlClient,
                    selected = false,
                    hidden = true
                )
            )
            category.childs?.let { list ->
                listData.addAll(list.map { item ->
                    item.copy(
                        hasChild = !item.childs.isNullOrEmpty()
                    )
                })
            }

        }

        return listData.toList()
    }

    val currentSelectedCategoryList = MutableLiveData<List<Category>>()
    var categories = listOf<Category>()


    init {
        InjectionProvider.getViewModelInjection().inject(this)
        tabBottomActive()
        currentTabActive()
        loadCategory()
        setTimelineCategory(1400)
    }


    private fun changeOnGrid(dataPosition: Int) {
        _changeOnGridLiveData.postValue(dataPosition)
    }

    /**
     * The tab index is the stored position minus one, so a stored 0 posts -1. After 100 ms the
     * value is cleared to null, and later collectors of tabActive receive null instead of the
     * index. The delay lets the first postValue reach observers, since LiveData delivers only the
     * last of several values posted before dispatch.
     */
    private fun currentTabActive() {
        MyApplication.instance?.applicationContext?.let { context ->
            viewModelScope.launch {
                // Preferences are opened once and cached for later reads
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                _tabActive.postValue(
                    sharedPreferences!!
                        .getInt("tag_zine_tab_position", 0) - 1
                )
                delay(100)
                _tabActive.postValue(null)
            }
        }
    }

    var isLoading = false

    /**
     * isLoading is true from the moment a category request starts until it either succeeds or
     * fails.
     */
    fun getIsLoading() = isLoading

    /** Loads the categories again (the flying menu's tap). */
    fun loadData() {
        loadCategory()
    }

    private fun loadCategory() {
        isLoading = true
        compositeDisposable.add(
            RxUtils.applySchedulers(RxUtils.toResource(zineRepository.zineApi
                .getCategories()))
                .subscribe({ result ->
                    isLoading = false
                    if (result.status == ResourceStatus.SUCCESS) {
                        @Suppress("UNCHECKED_CAST")
                        categories = (result.data as List<Category>?) ?: emptyList()
                        // This runs only on SUCCESS, so a failed request leaves the previous tree
                        // and list unchanged.
                        setCurrentCategory(Category())
                    }
                }, { isLoading = false })
        )
    }

    /**
     * true when the user is subscribed and the stored position is 1, or not subscribed and the
     * position is 0. For example, a subscribed user at position 0 gets false.
     */
    private fun tabBottomActive() {
        MyApplication.instance?.applicationContext?.let { context ->
            if ((isZineSubscribed(context) &&
                        getSharedPrefs(context)
                            .getInt("tag_zine_tab_position", 0) == 1) ||
                (!isZineSubscribed(context) &&
                        getSharedPrefs(context)
                            .getInt("tag_zine_tab_position", 0) == 0)
            ) {
                _tabBottomActive.postValue(true)
            } else {
                _tabBottomActive.postValue(false)
            }
        }
    }

    fun onEvent(event: ZineEvent) {
        when (event) {
            is ZineEvent.ChangeOnGrid -> changeOnGrid(event.size)
            is ZineEvent.CategoryButtonVisibility -> _categoryButtonVisible.postValue(event.isVisible)
        }
    }

    fun changeTimelineTabBottom(id: Int) {
        _changeTimelineTabBottom.postValue(id)
    }

    /**
     * A category with a null or empty title is treated as a bare id and resolved against the
     * loaded tree with findId, and a null category looks up id 0. If nothing matches, an empty
     * Category() is used. A titled category is used as given.
     */
    fun setCurrentCategory(category: Category?) {
        val selectedCategory = if (category?.title.isNullOrEmpty()) {
            categories.findId(category?.id ?: 0L) ?: Category()
        } else category ?: Category()


        getSelectedCategoryList(selectedCategory).let {
            currentSelectedCategoryList.postValue(it)
        }
    }

    /**
     * The Int id is widened to Long and wrapped in an otherwise default Category.
     */
    fun setTimelineCategory(id: Int) {
        _changeTimelineCategory.postValue(Category(id = id.toLong()))
    }

    fun showCategoryContent(category: Category) {
        _changeTimelineCategory.postValue(category)
    }

    /**
     * Hands out the mutable LiveData itself, so callers can post tab positions directly.
     */
    fun get_tabActive(): MutableLiveData<Int> {
        return _tabActive
    }

}
