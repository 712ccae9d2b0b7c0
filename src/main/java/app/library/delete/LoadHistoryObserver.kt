package app.library.delete

import android.view.View
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import com.bravemex.db.LibraryData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import app.prefs.PrefsHelper

/**
 * Picks the bottom sheet buttons from isRead and isComplete. libraryData is the fallback when the
 * history lookup fails or finds no stored library.
 */
class LoadHistoryObserver(
    private val presenter: LibraryDeletePresenter,
    private val isRead: Boolean,
    private val isComplete: Boolean,
    private val libraryData: LibraryData
) : SingleObserver<Any> {

    // =========================================================
    // RX CALLBACKS
    // =========================================================

    override fun onSubscribe(d: Disposable) {
        presenter.compositeDisposable.add(d)
    }

    override fun onSuccess(objectResponse: Any) {

        // Throws ClassCastException if the single emits anything other than WelbeTec.
        val welbeTec = objectResponse as WelbeTec

        // ---------------------------------------------------------
        // FRAGMENT BIND (FROM RESPONSE)
        // ---------------------------------------------------------

        (welbeTec.library ?: libraryData).let { library ->
            presenter.view?.apply {
                (this as LibraryDeleteBottomSheetFragment).bindData(library)
            }
        }

        // ---------------------------------------------------------
        // STATE ASSIGNMENT
        // ---------------------------------------------------------

        presenter.welbeTec = welbeTec
        // An edition never saved on this device has no stored library; the sheet's own data stands
        // in, so deleteHistory (which needs both fields) and the download still act on it.
        presenter.libraryData = welbeTec.library ?: libraryData

        // ---------------------------------------------------------
        // 1st CASE: Have read & have complete file
        // ---------------------------------------------------------

        if (isRead && isComplete) {

            presenter.view?.apply {
                (this as LibraryDeleteBottomSheetFragment).showRemoveButton()
            }

            // The history button is labelled and shown only when the sheet was opened from
            // history. Otherwise it is hidden.
            presenter.view?.apply {
                with(this as LibraryDeleteBottomSheetFragment) {

                    if (fromHistory) {
                        binding.removeHistoryButton.text =
                            "Hapus berikut riwayat baca"

                        // Visible only when PrefsHelper.isDefaultWhiteLabel is true for this
                        // context.
                        binding.removeHistoryButton.visibility =
                            if (PrefsHelper.isDefaultWhiteLabel(requireContext())) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    } else {
                        binding.removeHistoryButton.visibility = View.GONE
                    }
                }
            }

        }

        // ---------------------------------------------------------
        // 2nd CASE: Have read & not have complete file
        // ---------------------------------------------------------

        else if (isRead && !isComplete) {

            // Read but not complete: offer a download. Unlike case 1, the history button here
            // ignores fromHistory and uses a different label.
            presenter.view?.apply {
                (this as LibraryDeleteBottomSheetFragment).showDownloadButton()
            }

            presenter.view?.apply {
                with(this as LibraryDeleteBottomSheetFragment) {

                    binding.removeHistoryButton.text =
                        "Hapus dari riwayat baca"

                    binding.removeHistoryButton.visibility =
                        if (PrefsHelper.isDefaultWhiteLabel(requireContext())) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }

        }

        // ---------------------------------------------------------
        // 3rd CASE: Not have read & have complete file
        // ---------------------------------------------------------

        else if (!isRead && isComplete) {

            // Case 3 does not touch removeHistoryButton, so it keeps its current text and
            // visibility.
            presenter.view?.apply {
                (this as LibraryDeleteBottomSheetFragment).showRemoveButton()
            }

        }

        // ---------------------------------------------------------
        // 4th CASE: Not have read & not have complete file
        // ---------------------------------------------------------

        else {

            presenter.view?.apply {
                (this as LibraryDeleteBottomSheetFragment).showDownloadButton()
            }
        }
    }

    /**
     * On lookup failure, fall back to the LibraryData passed in and ignore isRead: only the
     * complete flag picks the button. presenter.welbeTec is left unchanged, so deleteHistory
     * can only act if it was already set.
     */
    override fun onError(e: Throwable) {

        // ---------------------------------------------------------
        // STATE ASSIGNMENT
        // ---------------------------------------------------------

        presenter.libraryData = libraryData

        // ---------------------------------------------------------
        // FRAGMENT BIND
        // ---------------------------------------------------------

        presenter.view?.apply {
            (this as LibraryDeleteBottomSheetFragment).bindData(this@LoadHistoryObserver.libraryData)
        }

        // ---------------------------------------------------------
        // FALLBACK UI BASED ON COMPLETE STATE
        // ---------------------------------------------------------

        if (isComplete) {
            presenter.view?.apply {
                (this as LibraryDeleteBottomSheetFragment).showRemoveButton()
            }
        } else {
            presenter.view?.apply {
                (this as LibraryDeleteBottomSheetFragment).showDownloadButton()
            }
        }
    }
}
