/*
 * Handles long presses on library rows, with type deciding how owner and data are cast and what
 * happens next. Types 0 to 2 open LibraryDeleteBottomSheetFragment with the row's LibraryData, its
 * library type ordinal and HISTORY set to false; types 1 and 2 do this only for complete items.
 * Type 3 and the fallback pass complete items to their adapter's callback.onLoad. Type 4 hands a
 * WelbeTec to callback.onUpdate. Every branch returns true, so the press is always consumed.
 */
package app.library

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import com.bravemex.db.LibraryData
import app.library.lastread.LastReadAdapter
import app.library4.LibraryAdapter
import app.initializer.LibraryTypeNames
import app.library2.NewspaperLibraryAdapter

/**
 * Long-click handler shared by several library adapters; [type] selects the owning adapter.
 */
class LibraryLongClickListener(
    val owner: RecyclerView.Adapter<*>,
    val data: Any,
    val type: Int
) : View.OnLongClickListener {

    /**
     * Takes the same arguments as the primary constructor with data first, so callers can pass a
     * typed LibraryData.
     */
    constructor(data: LibraryData, owner: RecyclerView.Adapter<*>, type: Int) : this(owner, data, type)

    override fun onLongClick(v: View): Boolean{
        return when (type) {
            0 -> {
                // A type that does not match the owner's class fails with ClassCastException on
                // the press, not when the listener is built.
                val adapter = owner as BookAdapter
                val libraryData = data as LibraryData
                // When typeOf yields null, no sheet is shown, but the press is still consumed.
                LibraryTypeNames.typeOf(libraryData)?.let { libraryType ->
                    val activity = adapter.context
                    LibraryDeleteBottomSheetFragment().apply {
                        // The arguments are set before show, so the sheet can read them when it is
                        // created. TYPE stores an ordinal, so its meaning depends on the enum's
                        // declaration order.
                        arguments = Bundle()
                        arguments?.apply {
                            putParcelable("DATA", libraryData)
                            putInt("TYPE", libraryType.ordinal)
                            putBoolean("HISTORY", false)
                        }
                    }.show(activity.supportFragmentManager, "delete library")
                }
                true
            }
            1 -> {
                val adapter = owner as NewspaperAdapter
                val library = data as LibraryData
                // Incomplete items ignore the press but still return true, so no other long-click
                // handling runs for them.
                if (library.is_complete) {
                    LibraryTypeNames.typeOf(library)?.let { libraryType ->
                        val activity = adapter.context
                        LibraryDeleteBottomSheetFragment().apply {
                            arguments = Bundle()
                            arguments?.apply {
                                putParcelable("DATA", library)
                                putInt("TYPE", libraryType.ordinal)
                                putBoolean("HISTORY", false)
                            }
                        }.show(activity.supportFragmentManager, "delete library")
                    }
                }
                true
            }
            2 -> {
                val adapter = owner as LibraryZineAdapter
                val library = data as LibraryData
                if (library.is_complete) {
                    LibraryTypeNames.typeOf(library)?.let { libraryType ->
                        val activity = adapter.context
                        LibraryDeleteBottomSheetFragment().apply {
                            arguments = Bundle()
                            arguments?.apply {
                                putParcelable("DATA", library)
                                putInt("TYPE", libraryType.ordinal)
                                putBoolean("HISTORY", false)
                            }
                        }.show(activity.supportFragmentManager, "delete library")
                    }
                }
                true
            }
            3 -> {
                val library = data as LibraryData
                if (library.is_complete) {
                    (owner as NewspaperLibraryAdapter).callback.onLoad(library)
                }
                true
            }
            // Type 4 is the only case whose data is a WelbeTec rather than LibraryData.
            4 -> {
                (owner as LastReadAdapter).callback.onUpdate(data as WelbeTec)
                true
            }
            else -> {
                // The fallback covers every type other than 0 to 4 and casts owner to
                // LibraryAdapter.
                val library = data as LibraryData
                if (library.is_complete) {
                    (owner as LibraryAdapter).callback.onLoad(library)
                }
                true
            }
        }
    }
}
