/*
 * Watches the remove-history request and reacts only to failure. The constructor picks the mode.
 * The one-argument form, which deleteHistory uses, sets mode 0, which shows the error message as a
 * long toast on the delete bottom sheet. The two-argument form sets mode 1, which drops errors.
 * Every subscription is added to the presenter's compositeDisposable.
 */
package app.library.delete

import android.widget.Toast
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class RemoveHistoryObserver : SingleObserver<Any> {

    // =========================================================
    // STATE
    // =========================================================

    private val presenter: LibraryDeletePresenter
    /**
     * Fixed at construction; 0 toasts errors and any other value ignores them.
     */
    private val mode: Int

    // =========================================================
    // CONSTRUCTORS
    // =========================================================

    constructor(presenter: LibraryDeletePresenter) {
        this.presenter = presenter
        this.mode = 0
    }

    /**
     * The WelbeTec argument is not stored. This constructor only selects the silent mode 1.
     */
    constructor(presenter: LibraryDeletePresenter, ignored: WelbeTec) {
        this.presenter = presenter
        this.mode = 1
    }

    // =========================================================
    // RX CALLBACKS
    // =========================================================

    override fun onSubscribe(d: Disposable) {
        presenter.compositeDisposable.add(d)
    }

    /**
     * Success changes neither the sheet nor the presenter state.
     */
    override fun onSuccess(objectResponse: Any) {
        // The result is not used
    }

    override fun onError(e: Throwable) {

        when (mode) {

            // =================================================
            // PRIMARY: ERROR TOAST
            // =================================================

            0 -> {
                // After detach the view is null and the toast is skipped.
                presenter.view?.let { view ->
                    val fragment = view as LibraryDeleteBottomSheetFragment
                    // A throwable with no message gives an empty toast text.
                    Toast.makeText(
                        fragment.context,
                        e.message ?: "",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // =================================================
            // SECONDARY: SILENT FAILURE
            // =================================================

            else -> {
                // No action
            }
        }
    }
}
