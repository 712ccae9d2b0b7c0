/*
 * Turns the newspaper download screen's Single results into list state on the presenter and the
 * activity. Every subscription joins the presenter's CompositeDisposable, so detach stops any
 * later result from arriving. A drawer result becomes category entries. A page of editions is
 * added to presenter.dataList with its day headers, and isAllLoaded and isLoading on the activity
 * steer further paging.
 */
package app.library.newspaper

import com.bravemex.android.revamp.entity.Library
import com.bravemex.android.revamp.entity.PublisherYear
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload.LibraryNewspaperDownloadActivity
import com.bravemex.db.LibraryData
import com.bravemex.model.Category
import com.bravemex.util.MyConfig
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.text.DateFormatSymbols
import util.DataUtils

/**
 * What the newspaper download screen asked for: 0 and 4 a first page (all editions, one month),
 * 1 and 2 a further page, 3 the publisher's years and months for the drawer.
 */
class ResultObserver(private val presenter: NewspaperPresenter, private val mode: Int) : SingleObserver<Any> {
    private val view get() = presenter.view as LibraryNewspaperDownloadActivity?

    override fun onSubscribe(d: Disposable) {
        presenter.compositeDisposable.add(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(o: Any) {
        if (mode == 3) {
            val months = DateFormatSymbols(MyConfig.locale).months
            val categories = arrayListOf(Category(0L, "Semua"))
            // Ids run in one sequence over years and months together. "Semua" is 0, and a year
            // 2022 with months [3, 14] gives 1 for "2022" and 2 for March's name in the locale. 14
            // is skipped without using an id.
            var id = 1L
            for (year in o as List<PublisherYear>) {
                categories.add(Category(id++, year.year.toString()).apply { items = year.year })
                for (month in year.months) {
                    if (month.toInt() !in 1..12) continue
                    categories.add(Category(id++, months[month.toInt() - 1]).apply { items = year.year; serial = month.toInt() })
                }
            }
            view?.apply {
                this.categories.addAll(categories)
                setCurrentCategory(null)
            }
            return
        }
        val page = o as List<Library>
        // A page shorter than 20 is the last one.
        if (page.size < 20) view?.isAllLoaded = true
        // An empty page stops paging and loading. Only a first page (mode 0 or 4) redraws, so an
        // empty first page still shows the list, which may itself be empty.
        if (page.isEmpty()) {
            view?.isLoading = false
            if (mode != 1 && mode != 2) view?.showLibraryData(presenter.dataList)
            return
        }
        if (mode == 1 || mode == 2) {
            // A trailing header is dropped before the next page continues its day.
            if (presenter.dataList.lastOrNull()?.asHeader == true) presenter.dataList.removeAt(presenter.dataList.lastIndex)
            // The new rows carry on from the day of the last row kept, or from "" when the list is
            // empty.
            presenter.dataList.addAll(DataUtils.toNextLibraryDataList(page, LibraryData.NEWSPAPER, presenter.dataList.lastOrNull()?.day ?: "", false))
            view?.showLibraryList(presenter.dataList)
        } else {
            presenter.dataList.addAll(DataUtils.toLibraryDataList(page, LibraryData.NEWSPAPER, true, "", false))
            view?.showLibraryData(presenter.dataList)
        }
    }

    override fun onError(e: Throwable) {
        // A failed drawer load changes nothing; any other failure ends paging.
        if (mode == 3) return
        view?.isAllLoaded = true
        view?.isLoading = false
        if (mode != 1 && mode != 2) view?.showLibraryData(presenter.dataList)
    }
}
