/*
 * Shows a bottom sheet with a library item's cover and title and two action buttons, one of which
 * can switch between download and remove. setupView reads the item, a publication type code and a
 * from-history flag from the arguments. createPresenter builds a LibraryDeletePresenter over a
 * data manager and a repository that combines a local database source with a remote API source.
 * setupData sets the presenter's table name, checks whether the cached PDF is complete and
 * subscribes a LoadHistoryObserver to the repository lookup for the item. Both buttons are wired
 * to DeleteLibraryClickListener with codes 0 and 1.
 */
package com.bravemex.android.revamp.ui.library.fragment.deletelibrary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.MvpPresenter
import app.binding.LibraryDeleteSheetBinding
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravemex.android.R
import com.bravemex.android.revamp.db.welbetec.WelbeTecDao
import com.bravemex.android.revamp.utils.base.BaseBottomSheetDialogFragment
import com.bravemex.db.LibraryData
import com.bravemex.db.MyDatabase
import com.squareup.picasso.Picasso
import constants.AppConstants
import database.LibraryDatabaseHolder
import app.welbetec.CombinedLibraryRepository
import app.welbetec.LocalLibraryRepository
import app.welbetec.RemoteLibraryRepository
import app.library.delete.DeleteLibraryClickListener
import app.library.delete.DeleteLibraryView
import app.library.delete.DeletePresenterContract
import app.library.delete.LibraryDeletePresenter
import app.library.delete.LoadHistoryObserver
import app.library.data.AppDataManagerFactory
import app.library.data.LibraryApi
import app.core.Utils2
import app.core3.DownloadUtils
import app.core3.FileCacheUtils
import java.util.Locale

class LibraryDeleteBottomSheetFragment :
    BaseBottomSheetDialogFragment<LibraryDeleteSheetBinding, DeleteLibraryView, DeletePresenterContract>(),
    DeleteLibraryView {

    /**
     * Filled from the arguments in setupView; setupData and bindData use it.
     */
    var libraryData: LibraryData? = null
    private var publicationType: AppConstants? = null

    /**
     * Read from the arguments, forced to true by showDownloadButton, and passed to
     * LoadHistoryObserver in setupData.
     */
    var fromHistory: Boolean = false
    var downloadRequested: Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return LibraryDeleteSheetBinding.inflate(layoutInflater, container)
    }

    override fun createPresenter(): DeletePresenterContract {
        val libraryApi: LibraryApi = Utils2.createServiceInstance(
            LibraryApi::class.java, "create(...)"
        ) as LibraryApi
        val dataManager: AppDataManagerFactory = AppDataManagerFactory(libraryApi, requireContext())

        val welbeTecDao: WelbeTecDao =
            LibraryDatabaseHolder.getDatabase(requireContext()).welbeTecDao

        val db: MyDatabase = DownloadUtils.getDb()
        // The local repository combines the DAO from LibraryDatabaseHolder with the database from
        // DownloadUtils.
        val localLibraryRepository: LocalLibraryRepository =
            LocalLibraryRepository(welbeTecDao, db)

        // A second LibraryApi built from ApiClient's Retrofit goes to the remote repository; the
        // one above goes only to the data manager.
        val retrofit = ApiClient.createRetrofit()
        val remoteLibraryApi: LibraryApi = retrofit.create<LibraryApi>(LibraryApi::class.java)
        val remoteLibraryRepository: RemoteLibraryRepository =
            RemoteLibraryRepository(requireContext(), remoteLibraryApi)

        val combinedLibraryRepository: CombinedLibraryRepository =
            CombinedLibraryRepository(localLibraryRepository, remoteLibraryRepository)

        return LibraryDeletePresenter(dataManager, combinedLibraryRepository)
    }

    override fun get(): Any? {
        return this
    }

    override fun setupView() {
        arguments?.let {
            // Each argument is read only when its key is present, so a missing ARG_TYPE leaves
            // publicationType null instead of reading 0 as NEWSPAPER, and setupData then does
            // nothing.
            it.run { if (containsKey(ARG_LIBRARY_DATA)) this else null }?.run {
                libraryData = getParcelable(ARG_LIBRARY_DATA)
            }

            val type = it.run { if (containsKey(ARG_TYPE)) this else null }?.run {
                getInt(ARG_TYPE)
            }

            // The code maps 0 to NEWSPAPER, 1 to ZINE and 2 to BOOK; any other value, such as 3 or
            // -1, maps to YEARBOOK.
            type?.let {
                when (type) {
                    0 -> {
                        publicationType = AppConstants.NEWSPAPER
                    }

                    1 -> {
                        publicationType = AppConstants.ZINE
                    }

                    2 -> {
                        publicationType = AppConstants.BOOK
                    }

                    else -> {
                        publicationType = AppConstants.YEARBOOK
                    }
                }
            }

            it.run { if (containsKey(ARG_FROM_HISTORY)) this else null }?.run {
                fromHistory = getBoolean(ARG_FROM_HISTORY)
            }
        }
    }

    override fun setupObservers() {

    }

    override fun setupData() {
        // Nothing happens unless both the item and a publication type were supplied.
        libraryData?.let { data ->
            publicationType?.let {
                val presenter = getPresenter() as LibraryDeletePresenter
                // A missing pubType is recorded as Crashlytics custom keys, with pub_type then
                // null. It ends with the download-failed toast through the presenter's view, and
                // that toast also dismisses the sheet.
                if (data.pubType == null) {
                    FirebaseCrashlytics.getInstance().setCustomKeys(
                        CustomKeysAndValues.Builder()
                            .putLong("library_id", data.id)
                            .putString("pub_type", data.pubType)
                            .build()
                    )
                    (presenter.view as DeleteLibraryView?)?.getErrorMessageDownloadFailed()
                    return
                } else {
                    // Derived from the argument type code, not from the item's own pubType.
                    val dbType = if (publicationType == AppConstants.NEWSPAPER) "newspaper"
                    else if (publicationType == AppConstants.ZINE) "zines"
                    else if (publicationType == AppConstants.YEARBOOK) "yearbook"
                    else "books"

                    presenter.tableName = dbType

                    // The PDF counts as downloaded only when the cached file is complete
                    val file = FileCacheUtils.getPdfFile(data)
                    // Example: a cached file of 512 bytes when pdf_size is 2048 counts as not
                    // downloaded; so does an empty or missing file.
                    val isDownloaded = file != null && file.exists() && file.length() > 0L &&
                        file.length() == data.pdf_size

                    // Matched case-insensitively on the item's pubType. "Zine" gives "zines" and
                    // history type 1, and an unknown value such as "magazine" falls to "books" and
                    // type 2. Only "yearbook" reaches type 3.
                    val tableName = when (data.pubType.lowercase(Locale.ROOT)) {
                        "newspaper" -> "newspaper"
                        "zine" -> "zines"
                        "yearbook" -> "yearbook"
                        else -> "books"
                    }
                    val historyType = when (tableName) {
                        "newspaper" -> 0
                        "zines" -> 1
                        "books" -> 2
                        else -> 3
                    }

                    // The observer receives the lookup result together with fromHistory,
                    // isDownloaded and the item.
                    presenter.repository.findLibrary(historyType, data.id)
                        .subscribe(LoadHistoryObserver(presenter, fromHistory, isDownloaded, data))
                }
            }
        }
    }

    override fun setupListeners() {
        // Both buttons share the listener class and are told apart only by the code, 0 or 1.
        binding.removeEditionButton.setOnClickListener(
            DeleteLibraryClickListener(this, 0)
        )
        binding.removeHistoryButton.setOnClickListener(
            DeleteLibraryClickListener(this, 1)
        )
    }

    /**
     * Sets both flags before relabelling the edition button as download and making it visible.
     */
    public fun showDownloadButton() {
        fromHistory = true
        downloadRequested = true
        binding.removeEditionButton.setText(getString(R.string.download))
        binding.removeEditionButton.visibility = View.VISIBLE
    }

    /**
     * Relabels the edition button without resetting fromHistory or downloadRequested.
     */
    public fun showRemoveButton() {
        binding.removeEditionButton.setText(getString(R.string.remove))
        binding.removeEditionButton.visibility = View.VISIBLE
    }

    fun bindData(data: LibraryData) {
        Picasso.get().load(data.thumb_url).into(binding.coverImage)
        // Books and yearbooks show only the title; other types show client_name on the first line
        // and the title below it.
        if (data.isBook || data.isYearBook) {
            binding.titleText.text = data.title.toString()
        } else {
            binding.titleText.text = "${data.client_name}\n${data.title}"
        }
    }

    override fun getErrorMessageDownloadFailed() {
        Toast.makeText(
            context, getString(R.string.error_message_download_failed_pub_type),
            Toast.LENGTH_LONG
        ).show()
        // The sheet closes after any download-failed message, including the missing-pubType case
        // in setupData.
        dismiss()
    }

    override fun getScreenName(): String {
        return ""
    }

    companion object {
        /**
         * Argument keys read in setupView.
         */
        const val ARG_LIBRARY_DATA = "DATA"
        const val ARG_TYPE = "TYPE"
        const val ARG_FROM_HISTORY = "HISTORY"
    }
}
