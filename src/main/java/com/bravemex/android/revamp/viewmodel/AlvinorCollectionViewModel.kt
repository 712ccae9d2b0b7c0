/*
 * Drives a paged collection list and a category browser for one library id. initLibraryId stores
 * the id and mode, then starts paging through loadCollection and, outside popular mode, fetches
 * categories. loadCollection builds a Pager over LibraryPageLoader in popular mode, or over
 * CategoryPageLoader filtered by selectedCategory otherwise, and streams each PagingData into
 * loadAlvinorLiveData. loadCategories asks for the children of currentCategory and posts a list
 * that starts with either an "all" entry or a back entry plus the open category.
 * setCurrentCategory moves the browser, while setSelectedCategory changes what the list pages
 * through.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.pagination.loader.CategoryPageLoader
import app.pagination.loader.LibraryPageLoader
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.AlvinorCategory
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import com.bravemex.android.revamp.model.AlvinorCategoryDataResponse
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository
import di.InjectionProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.data.remote.CollectionSource
import app.util2.Resource
import app.util2.ResourceStatus
import rx.RxUtils
import javax.inject.Inject

class AlvinorCollectionViewModel : BaseViewModel() {

    /**
     * Reset to 0 by setSelectedCategory and refresh.
     */
    var page = 0

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    @Inject
    lateinit var resources: Resources

    private val _bookCountsCurrentCategoryLiveData = MutableLiveData<String>()
    val bookCountsCurrentCategoryLiveData: LiveData<String> =
        _bookCountsCurrentCategoryLiveData

    private val _loadAlvinorListLiveData = MutableLiveData<PagingData<*>>()
    val loadAlvinorLiveData: LiveData<PagingData<*>> =
        _loadAlvinorListLiveData

    private val _loadCategoriesLiveData = MutableLiveData<Resource<AlvinorCategoryDataResponse>>()
    val loadCategoriesLiveData: LiveData<Resource<AlvinorCategoryDataResponse>> =
        _loadCategoriesLiveData

    private val _BookCategoryInSet = MutableLiveData<ArrayList<AlvinorCategory>>()
    val bookCategoryInSet: LiveData<ArrayList<AlvinorCategory>> =
        _BookCategoryInSet

    /**
     * Becomes 1 after a SUCCESS response whose success flag is true, and -1 when that flag is not
     * true; it stays 0 until the first such response.
     */
    var categoryCount = 0

    var isPopular: Boolean = false

    var id: Int? = null
    var data = arrayListOf<PerpustakaanCollection>()

    /**
     * Holds the coroutine collecting the current Pager flow so the next loadCollection can cancel
     * it; without this, old and new flows would both post into the same LiveData.
     */
    private var collectJob: Job? = null

    /**
     * category yang sedang diselect
     */
    private var selectedCategory: AlvinorCategory? = null

    /**
     * category yang sub-category-nya sedang dimuat
     */
    private var currentCategory: AlvinorCategory? = null

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    /**
     * Must run before the other loads, because both page loaders and getCategories read id;
     * popular mode never loads categories.
     */
    fun initLibraryId(id: Int?, isPopular: Boolean) {
        this.id = id
        this.isPopular = isPopular
        loadCollection()
        if (!isPopular) {
            loadCategories()
        }
    }

    fun loadCollection() {
        // Popular mode ignores selectedCategory. Otherwise a null selection passes a null category
        // id to CategoryPageLoader.
        val flow = if (isPopular) {
            val repository = perpustakaanRepository as AlvinorRepository
            // Positional PagingConfig arguments: page size 10, prefetch distance 5, placeholders
            // off, initial load size 10.
            Pager(PagingConfig(10, 5, false, 10)) { LibraryPageLoader(id, repository, 1) }.flow
        } else {
            val categoryId = selectedCategory?.id
            val repository = perpustakaanRepository as AlvinorRepository
            Pager(PagingConfig(10, 5, false, 10)) { CategoryPageLoader(id, categoryId, repository) }.flow
        }
        // Cancel first so the pager built for the previous category stops posting once the new one
        // starts.
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            // collectLatest drops work for an older PagingData when a newer one arrives; postValue
            // hands it to the main thread.
            flow.collectLatest {
                _loadAlvinorListLiveData.postValue(it)
            }
        }
    }

    /**
     * A null currentCategory is sent as "" so the server returns top-level categories. SUCCESS
     * results feed bookCountsCurrentCategoryLiveData and bookCategoryInSet, other statuses are
     * ignored, and only a failing stream posts an ERROR Resource to loadCategoriesLiveData.
     */
    fun loadCategories() {
        val repository = perpustakaanRepository as AlvinorRepository
        compositeDisposable.add(
            RxUtils.observeOnMain(
                RxUtils.subscribeOnIo(
                    RxUtils.handleApiResponse<AlvinorCategoryDataResponse>(repository.alvinorService.getCategories(
                        id, currentCategory?.id ?: ""
                    ))
                )
            ).subscribe({ resource ->
                if (resource.status == ResourceStatus.SUCCESS) {
                    // Posted for every SUCCESS status, even when the success flag below is false.
                    _bookCountsCurrentCategoryLiveData.postValue(resource.data?.collectionCounts ?: "")
                    val list = ArrayList<AlvinorCategory>()
                    val collectionParent = resource.data?.collectionParent
                    if (resource.data?.success == true) {
                        categoryCount = 1
                        // Example: at the root, currentCategory is null and the response has no
                        // parent, so the list is one "all" entry with id "" followed by the
                        // children. After opening Fiction with parent P, it becomes a back entry
                        // with id P, then "All Fiction", then the children.
                        if (collectionParent == null && (currentCategory == null || currentCategory?.id == "")) {
                            // belum ada parent: tampilkan pilihan "semua"
                            list.add(
                                AlvinorCategory(
                                    id = "",
                                    title = resources.getString(R.string.all),
                                    backEnable = false,
                                    isAllLink = true
                                )
                            )
                        } else {
                            // item untuk kembali ke parent, lalu category yang sedang dibuka
                            list.add(
                                AlvinorCategory(
                                    id = collectionParent?.id ?: "",
                                    backEnable = true,
                                    isAllLink = false
                                )
                            )
                            // Skipped when currentCategory is null, leaving only the back entry
                            // before the children.
                            currentCategory?.let { current ->
                                val title = if (current.title?.startsWith(resources.getString(R.string.all)) == true) {
                                    // Keeps an existing prefix so a category that is already an
                                    // "all" entry does not become "All All Fiction".
                                    current.title
                                } else {
                                    resources.getString(R.string.all) + " " + current.title
                                }
                                list.add(current.copy(title = title, backEnable = false, isAllLink = true))
                            }
                        }
                        // The !! cannot throw here, because success == true above already proved
                        // data is non-null.
                        val categoryList = resource.data!!.categoryList
                        if (!categoryList.isNullOrEmpty()) {
                            list.addAll(categoryList)
                        }
                        _BookCategoryInSet.postValue(list)
                    } else {
                        categoryCount = -1
                    }
                }
            }, { _ ->
                _loadCategoriesLiveData.postValue(Resource(ResourceStatus.ERROR, null, null, "", true))
            })
        )
    }

    /**
     * Changes only the category browser; the paged list keeps its selection until
     * setSelectedCategory.
     */
    fun setCurrentCategory(category: AlvinorCategory) {
        currentCategory = category

        loadCategories()
    }

    /**
     * Rebuilds the pager so the list pages through this category from the first page.
     */
    fun setSelectedCategory(category: AlvinorCategory) {
        selectedCategory = category

        page = 0
        loadCollection()
    }

    /**
     * Rebuilds the pager with the same id, mode and selection, starting again from the first page.
     */
    fun refresh() {
        page = 0
        loadCollection()
    }
}
