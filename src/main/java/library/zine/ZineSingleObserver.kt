/*
 * Handles results of the zine download requests, with the integer mode picking how the result is
 * read. Modes 0 and any unlisted value append a first batch of Library items and call
 * showLibraryData; modes 1 and 2 append a further page and call showLibraryDataList; mode 3 turns
 * publisher years into a category list for the activity. Every branch reaches the view through a
 * nullable cast, so a null view skips the UI updates, and a batch smaller than 20 sets
 * isLoadingMore on it.
 */
package library.zine

import com.bravemex.android.revamp.entity.Library
import com.bravemex.android.revamp.entity.PublisherYear
import com.bravemex.model.Category
import com.bravemex.util.MyConfig
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.text.DateFormatSymbols
import util.DataUtils
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinedownload.LibraryZineDownloadActivity

class ZineSingleObserver(
    private val mPresenter: ZineDownloadPresenter,
    private val mMode: Int
) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        // Adding the subscription to the presenter's CompositeDisposable lets the presenter cancel
        // the request by clearing it.
        mPresenter.compositeDisposable.add(d)
    }

    override fun onSuccess(o: Any) {
        when (mMode) {
            0 -> {
                val libraryDatas = o as ArrayList<Library>
                // An empty result adds nothing to data; it only sets isLoadingMore and clears
                // isInitialLoad.
                when {
                    libraryDatas.isNotEmpty() -> {
                        // The mature flag depends only on the first item's releaseTime: any value
                        // other than 1, 2 and 6 sets it.
                        mPresenter.data.addAll(
                            DataUtils.toLibraryDataList(
                                ArrayList(libraryDatas),
                                "zines",
                                has = true,
                                hasLibraryText = "",
                                mature = libraryDatas[0].releaseTime != 1 && libraryDatas[0].releaseTime != 2 && libraryDatas[0].releaseTime != 6
                            )
                        )
                        (mPresenter.view as LibraryZineDownloadActivity?)?.showLibraryData(mPresenter.data)

                        // A batch smaller than 20 sets isLoadingMore on the view.
                        if (libraryDatas.size < 20) {
                            (mPresenter.view as LibraryZineDownloadActivity?)?.isLoadingMore = true
                        }
                    }
                    else -> {
                        (mPresenter.view as LibraryZineDownloadActivity?)?.isLoadingMore = true
                        (mPresenter.view as LibraryZineDownloadActivity?)?.isInitialLoad = false
                    }
                }
            }
            3 -> {
                val publisherYears = o as ArrayList<PublisherYear>
                val categories = ArrayList<Category>()
                // Month names for MyConfig.locale; index 0 holds the first month, hence the month
                // - 1 below.
                val months = DateFormatSymbols(MyConfig.locale).months
                // i feeds the first Category argument in order of creation and starts at 0, apart
                // from the fixed entry added first.
                var i = 0

                // The "Semua" entry always heads the list, with items and serial 0.
                val all = Category(0L, "Semua")
                       all.items = 0
                       all.backEnable = false
                       all.isAllLink = false
                       all.childs = null
                       all.url = ""
                       all.serial = 0
                categories.add(all)

                // Exactly one year gives a flat list: the year entry followed directly by its
                // months. Example: year 2020 with months 1 and 3 yields "Semua", "2020" with items
                // 2020, then the locale names of months 1 and 3 with serial 1 and 3 and items
                // 2020, the counter giving them 0, 1 and 2.
                if (publisherYears.size == 1) {
                    publisherYears.forEach {
                        if (it.months.isEmpty()) {
                            val year = Category(i++.toLong(), it.year.toString())
                            year.items = it.year
                            categories.add(year)
                        } else {
                            val year = Category(i++.toLong(), it.year.toString())
                            year.items = it.year
                            categories.add(year)
                            val monthCategory = it.months
                            // Month numbers outside 1..12 are skipped and take no counter value.
                            monthCategory.forEach { month ->
                                if (month.toInt() in 1..12) {
                                    val cat = Category(
                                        i++.toLong(),
                                        months[month.toInt() - 1])
                                    cat.serial = month.toInt()
                                    cat.items = it.year
                                    categories.add(cat)
                                }
                            }
                        }
                    }
                } else {
                    // Zero or several years give one entry per year; a year with months carries
                    // them as childs, headed by a backEnable entry titled with the year. With zero
                    // years only "Semua" is added.
                    publisherYears.forEach {
                        if (it.months.isEmpty()) {
                            val year = Category(i.toLong(), it.year.toString())
                            year.items = it.year
                            i++
                            categories.add(year)
                        } else {
                            val year = Category(i++.toLong(), it.year.toString())
                            if (it.months.size > 0) {
                                val childs = ArrayList<Category>()
                                val semua = Category(i++.toLong(), it.year.toString())
                                semua.backEnable = true
                                childs.add(semua)
                                it.months.forEach { month ->
                                    if (month.toInt() in 1..12) {
                                        val cat = Category(
                                            i++.toLong(),
                                            months[month.toInt() - 1])
                                        cat.items = it.year
                                        cat.serial = month.toInt()
                                        childs.add(cat)
                                    }
                                }
                                year.childs = childs
                            }
                            categories.add(year)
                        }
                    }
                }
                (mPresenter.view as LibraryZineDownloadActivity?)?.apply {
                    // The built list is appended to the activity's existing categories rather than
                    // replacing them, then setCurrentCategory(null) is called.
                    this.categories.addAll(categories)
                    setCurrentCategory(null)
                }
            }
            // Modes 1 and 2 come from ZinePaginationListener, for publisher paging and year or
            // month paging.
            1, 2 -> {
                val libraryDatas = o as List<Library>
                when {
                    libraryDatas.isNotEmpty() -> {
                        // A trailing header entry is dropped before appending, and the new page's
                        // day grouping continues from the last remaining entry's day; data must
                        // not be empty here, since last() throws on an empty list.
                        if (mPresenter.data.last().asHeader)
                            mPresenter.data.removeAt(mPresenter.data.lastIndex)

                        mPresenter.data.addAll(
                            DataUtils.toNextLibraryDataList(
                                ArrayList(libraryDatas),
                                "zines",
                                lastDay = mPresenter.data.last().day,
                                mature = libraryDatas[0].releaseTime != 1 && libraryDatas[0].releaseTime != 2 && libraryDatas[0].releaseTime != 6
                            )
                        )
                        (mPresenter.view as LibraryZineDownloadActivity?)?.showLibraryDataList(mPresenter.data)

                        if (libraryDatas.size < 20) {
                            (mPresenter.view as LibraryZineDownloadActivity?)?.isLoadingMore = true
                        }
                    }
                    else -> {
                        (mPresenter.view as LibraryZineDownloadActivity?)?.isLoadingMore = true
                    }
                }
            }
            else -> {
                // Same as mode 0 except the list is passed on without wrapping it in a new
                // ArrayList.
                val libraryDatas = o as ArrayList<Library>
                when {
                    libraryDatas.isNotEmpty() -> {
                        mPresenter.data.addAll(
                            DataUtils.toLibraryDataList(
                                libraryDatas,
                                "zines",
                                has = true,
                                hasLibraryText = "",
                                mature = libraryDatas[0].releaseTime != 1 && libraryDatas[0].releaseTime != 2 && libraryDatas[0].releaseTime != 6
                            )
                        )
                        (mPresenter.view as LibraryZineDownloadActivity?)?.showLibraryData(mPresenter.data)

                        if (libraryDatas.size < 20) {
                            (mPresenter.view as LibraryZineDownloadActivity?)?.isLoadingMore = true
                        }
                    }
                    else -> {
                        (mPresenter.view as LibraryZineDownloadActivity?)?.isLoadingMore = true
                        (mPresenter.view as LibraryZineDownloadActivity?)?.isInitialLoad = false
                    }
                }
            }
        }
    }

    /**
     * Errors reset flags as an empty result does: modes 0 and unlisted set isLoadingMore and clear
     * isInitialLoad, modes 1 and 2 set only isLoadingMore, and mode 3 leaves the view untouched.
     */
    override fun onError(e: Throwable) {
        when (mMode) {
            0 -> {
                (mPresenter.view as LibraryZineDownloadActivity?)?.isLoadingMore = true
                (mPresenter.view as LibraryZineDownloadActivity?)?.isInitialLoad = false
            }
            1 -> {
                (mPresenter.view as LibraryZineDownloadActivity?)?.isLoadingMore = true
            }
            2 -> {
                (mPresenter.view as LibraryZineDownloadActivity?)?.isLoadingMore = true
            }
            3 -> {
            }
            else -> {
                (mPresenter.view as LibraryZineDownloadActivity?)?.isLoadingMore = true
                (mPresenter.view as LibraryZineDownloadActivity?)?.isInitialLoad = false
            }
        }
    }
}
