/*
 * A bottom sheet that lists the queue for one collection in a RecyclerView fed by OptionAdapter.
 * Because its view model comes from activityViewModels, it shares
 * AlvinorSettingBorrowingTimeViewModel with its host activity. onCreateView builds the binding by
 * hand and fails fast if a required view is missing. onViewCreated then attaches the adapter,
 * observes collectionQueue and requests the queue from the IDs in the fragment's arguments.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.OptionAdapter
import app.binding.BottomSheetCollectionBorrowingTimeQueueBinding
import app.alvinor.member.BorrowingTimeCallback
import app.alvinor.member.BorrowingTimeObserver
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.AlvinorSettingBorrowingTimeViewModel

class CollectionBorrowingTimeQueueBottomSheet : BottomSheetDialogFragment() {
    /**
     * Null until onCreateView succeeds, and the binding getter throws NullPointerException if it
     * is read earlier.
     */
    var _binding: BottomSheetCollectionBorrowingTimeQueueBinding? = null
    private val binding get() = _binding!!
    val viewModel: AlvinorSettingBorrowingTimeViewModel by activityViewModels()

    val adapter = OptionAdapter(
        onClick = BorrowingTimeCallback(this, 1),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned view itself.
        val view = inflater.inflate(R.layout.bottom_sheet_collection_borrowing_time_queue, container, false)
        // Id of the required child view reported when it is missing
        var missingId = R.id.list
        // missingId moves forward with each check, so the exception names the first view that is
        // absent. If list is missing, it names list; if list exists but text_header does not, it
        // names text_header.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
        if (list != null) {
            missingId = R.id.text_header
            if (ViewBindings.findChildViewById<TextView>(view, R.id.text_header) != null) {
                // text_header is only checked for presence and is not kept in the binding; the
                // root must be a ConstraintLayout or the cast throws.
                _binding = BottomSheetCollectionBorrowingTimeQueueBinding(view as ConstraintLayout, list)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        // Tied to viewLifecycleOwner, so the observer goes away with the view even if the fragment
        // object lives on.
        viewModel.collectionQueue.observe(viewLifecycleOwner, BorrowingTimeObserver(BorrowingTimeCallback(this, 0)))

        if (arguments != null) {
            // Once arguments exist, getInt gives 0 for a missing key, so these two values are
            // never null. For example, arguments holding only "publication_type" = "book" lead to
            // getCollectionQueue(0, 0, "book"). A null or empty publication type skips the
            // request.
            val libraryId = arguments?.getInt("library_id")
            val collectionId = arguments?.getInt("collection_id")
            val publicationType = arguments?.getString("publication_type")

            if (libraryId != null && collectionId != null && !publicationType.isNullOrEmpty()) {
                viewModel.getCollectionQueue(libraryId, collectionId, publicationType)
            }
        }
    }
}
