package com.bravemex.android.revamp.ui.edisi.newspaper

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable
import app.feed.NewspaperMapper
import app.feed.NewspaperPresenter
import app.newspaper2.NewspaperType
import app.selrodex.fetch.ZineRepository
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.Newspaper
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Pages one tab of the revamp newspaper screen (subscribed, timeline or favourite), 48 editions a
 * page, under date headers. The timeline follows the chosen category and, once a date is picked, shows that day's
 * editions; every change starts a new Pager.
 */
class NewspaperListViewModel : BaseViewModel() {

    @Inject
    lateinit var repository: NewspaperPresenter

    private val _listData = MutableStateFlow<PagingData<Newspaper>?>(null)
    val listData = _listData.asStateFlow()

    var type = NewspaperType.TIMELINE
    var category: Category = Category()
    private var date: Date? = null
    private var pagerDisposable: Disposable? = null

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun load() {
        _listData.value = PagingData.empty()
        val service = repository.newspaperService
        val categoryId = category.id.toInt()
        val date = this.date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
        val type = type
        val fetch: (Int, Int) -> Single<List<Newspaper>> = { page, limit ->
            when {
                type == NewspaperType.SUBSCRIBED -> service.getSubscribed(page * limit, limit)
                type == NewspaperType.FAVOURITE -> service.getFavourite(page * limit, limit)
                date != null -> service.getByDate(categoryId, date, page * limit, limit)
                else -> service.getTimeline(categoryId, page * limit, limit)
            }
        }
        pagerDisposable?.dispose()
        compositeDisposable.add(
            Pager(PagingConfig(pageSize = ZineRepository.PAGE_SIZE, enablePlaceholders = false)) {
                ZineRepository.ZinePagingSource(fetch)
            }.flowable
                // Date headers between the days, as the list adapter draws them.
                .map { NewspaperMapper(repository, type.ordinal).invoke(it) as PagingData<Newspaper> }
                .subscribe({ _listData.value = it }, {})
                .also { pagerDisposable = it }
        )
    }

    fun setNewCategory(category: Category) {
        this.category = category
        load()
    }

    fun setSelectedDate(date: Date?) {
        // The first emission repeats the current (unset) date; only a change reloads.
        if (date == this.date) return
        this.date = date
        load()
    }
}
