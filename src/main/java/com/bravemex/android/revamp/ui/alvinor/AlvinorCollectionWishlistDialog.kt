/*
 * Dialog for choosing wishlist options for one edition, identified by the "type" and "id"
 * arguments the caller sets. It shares the host activity's
 * AlvinorCollectionWishlistSettingViewModel, calls init with those arguments once the view exists,
 * and feeds alvinorWishlistSetting to a WishlistObserver bound to this dialog. The layout is bound
 * by hand with checks for each required view and sized in onStart by device class. On dismissal it
 * tells the host activity, chosen by its type, to reload its own data.
 */
package com.bravemex.android.revamp.ui.alvinor

import app.adapter2.OptionGroupAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bravemex.android.R
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.newspaper.NewspaperDetailNavActivity
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailActivity
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionWishlistSettingViewModel
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel
import com.bravemex.android.zine.ZineDetailActivity
import androidx.viewbinding.ViewBindings
import app.core3.AppUtils
import app.download.WishlistActionHandler
import app.download.WishlistObserver
import app.download.WishlistResponseHandler
import app.util2.setOnSafeClickListener
import databinding.PerpusCollectionWishlistBinding
import logging.Logger

class AlvinorCollectionWishlistDialog : DialogFragment() {

    /**
     * Scoped to the activity, so the host and this dialog share one instance, and its state
     * outlives the dialog.
     */
    val viewModel: AlvinorCollectionWishlistSettingViewModel by viewModels({ requireActivity() })

    /**
     * A selection is saved at once: the member's own wishlist, or a library's.
     */
    // WishlistResponseHandler fills adminAdapter with the personal option and personalAdapter with
    // the administered libraries.
    val adminAdapter = OptionGroupAdapter(WishlistActionHandler(this, 0))
    /**
     * The three adapters differ only in the index given to WishlistActionHandler: 0, 1 and 2 in
     * declaration order.
     */
    val memberAdapter = OptionGroupAdapter(WishlistActionHandler(this, 1))
    val personalAdapter = OptionGroupAdapter(WishlistActionHandler(this, 2))

    /**
     * Set only after onCreateView has found every required view; reading binding while it is still
     * null throws.
     */
    var _binding: PerpusCollectionWishlistBinding? = null
    val binding: PerpusCollectionWishlistBinding get() = _binding!!

    override fun onStart() {
        super.onStart()

        // Tablets get a fixed width of 500 dp converted to pixels, phones span the full width, and
        // height wraps the content in both cases; this runs in onStart because the dialog's window
        // exists by then.
        if (AppUtils.isTablet) {
            dialog?.let {
                it.window?.run {
                    setLayout(AppUtils.dpToPx(500f), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        } else {
            dialog?.let {
                it.window?.run {
                    setLayout(

                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }

        // Tapping outside the dialog dismisses it, and that dismissal also runs onDismiss and the
        // host refresh.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_alvinor_collection_wishlist, container, false)
        // Binds each required child view; the first one missing is reported by its id
        var missingId = R.id.button_done
        // The lookups are nested in layout order, and missingId is updated just before each one,
        // so leaving the nest early leaves it naming the lookup that returned null.
        val buttonDone = ViewBindings.findChildViewById<View>(view, R.id.button_done) as Button?
        if (buttonDone != null) {
            missingId = R.id.list_admin
            val listAdmin = ViewBindings.findChildViewById<View>(view, R.id.list_admin) as RecyclerView?
            if (listAdmin != null) {
                missingId = R.id.list_member
                val listMember = ViewBindings.findChildViewById<View>(view, R.id.list_member) as RecyclerView?
                if (listMember != null) {
                    missingId = R.id.list_personal
                    val listPersonal = ViewBindings.findChildViewById<View>(view, R.id.list_personal) as RecyclerView?
                    if (listPersonal != null) {
                        missingId = R.id.title_admin
                        val titleAdmin = ViewBindings.findChildViewById<View>(view, R.id.title_admin) as TextView?
                        if (titleAdmin != null) {
                            missingId = R.id.title_member
                            val titleMember = ViewBindings.findChildViewById<View>(view, R.id.title_member) as TextView?
                            if (titleMember != null) {
                                // With all six children found, the root is cast to
                                // ConstraintLayout and the binding is stored before its root is
                                // returned.
                                _binding = PerpusCollectionWishlistBinding(
                                    view as ConstraintLayout,
                                    buttonDone,
                                    listAdmin,
                                    listMember,
                                    listPersonal,
                                    titleAdmin,
                                    titleMember
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; the id becomes its full resource name for the message,
        // for example the name of list_member if that view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        requireActivity().run {
            // Each known host type reloads through its own method, and any other activity does
            // nothing here. In the last branch viewModel resolves to the activity's
            // PerpustakaanDetailViewModel, because run's receiver is the smart-cast activity, not
            // this dialog.
            when(this) {
                is NewspaperReplicaDetailActivity -> {
                    fragment.loadNewspaperDetail()
                }
                is NewspaperDetailNavActivity -> {
                    loadNewspaper()
                }
                is BookDetailActivity -> {
                    loadBook()
                }
                is ZineDetailActivity -> {
                    loadZine()
                }
                is AlvinorCollectionDetailActivity -> {
                    Logger.log("refresh")
                    viewModel.onEvent(PerpustakaanDetailViewModel.PerpustakaanDetailEvent.Refresh)
                }
            }
        }
        // super.onDismiss runs only after the host's refresh has been requested.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // type is interpolated, so a missing value reaches init as the text "null"; a missing id
        // reads as 0. Without arguments, init is not called at all.
        arguments?.let { bundle ->
            val type = bundle.getString("type")
            val id = bundle.getInt("id")
            viewModel.init(id, "$type")
        }
        // Observed with viewLifecycleOwner, so delivery stops once the dialog's view is destroyed.
        viewModel.alvinorWishlistSetting.observe(viewLifecycleOwner, WishlistObserver(WishlistResponseHandler(this, 0)))

        binding.buttonDone.setOnSafeClickListener {
            // Done only dismisses the dialog, which then runs onDismiss.
            dismiss()
        }
    }

}
