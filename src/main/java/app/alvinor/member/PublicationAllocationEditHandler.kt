/*
 * Handles the allocation edit screen's back press, detail updates and duration button through one
 * invoke, chosen by kind. On a successful detail load, it starts a Coil request for the cover,
 * fills the text views, wires the duration button to a new handler of kind 2 and replaces the
 * group options in the adapter. The back-press branch finishes the activity and sets a result code
 * only when the view model records a change. AllocationEditObserver can wrap an instance as a
 * LiveData observer.
 */
package app.alvinor.member

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.util2.Resource
import app.util2.ResourceStatus as Status
import app.util2.setOnSafeClickListener
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.bravemex.android.revamp.entity.alvinor.OptionValue
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocationDetail
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.UpdateDurationAllocationBottomSheet
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationEditActivity

/**
 * Callbacks of the publication allocation edit screen; [kind] selects the callback:
 * 0 back press, 1 allocation detail observer, any other value the duration button click.
 */
class PublicationAllocationEditHandler(
    val activity: AlvinorSettingPublicationAllocationEditActivity,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val it = value as OnBackPressedCallback
                // Result code 240 is returned to the caller when the allocation was changed
                if (activity.viewModel.hasChanged) activity.setResult(240)
                // The screen closes whether or not a result was set. Without a change, the caller
                // gets the activity's default result.
                activity.finish()
                Unit
            }

            1 -> {
                val it = value as Resource<*>
                when (it.status) {
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        // The !! makes a SUCCESS without data throw NullPointerException, so the
                        // detail must be present here.
                        val data = it.data!! as AlvinorAllocationDetail
                        val imageEdition = activity.binding.imageEdition
                        // The request runs asynchronously. CoverThumbListener draws a placeholder
                        // as it starts, and the loaded image goes to imageEdition as the target.
                        Coil.imageLoader(imageEdition.context).enqueue(
                            ImageRequest
                                .Builder(imageEdition.context)
                                .data(data.coverThumb)
                                .target(imageEdition)
                                .listener(CoverThumbListener(activity, data))
                                .scale(Scale.FILL)
                                .apply { if (data.coverThumbWidth > 0 && data.coverThumbHeight > 0) size(data.coverThumbWidth, data.coverThumbHeight) }
                                .build()
                        )
                        activity.binding.title.text = data.title
                        activity.binding.subtitle.text = data.subtitle
                        activity.binding.copies.text = data.copies
                        activity.binding.textLoanValue.text = data.durationTxt
                        // The listener is a separate handler of kind 2, so tapping the button runs
                        // the bottom-sheet branch below.
                        activity.binding.buttonSettingQueue.setOnSafeClickListener(
                            PublicationAllocationEditHandler(
                                activity,
                                2
                            )
                        )
                        activity.adapter.apply {
                            // Each group becomes an OptionValue that keeps its id, name and
                            // selected state, in the same order. The list is reassigned and the
                            // whole view redrawn.
                            this.data = data.groupList.map {
                                OptionValue(
                                    it.id,
                                    it.name,
                                    it.selected
                                )
                            }
                            notifyDataSetChanged()
                        }
                    }

                    Status.ERROR -> {
                    }

                    else -> {
                    }
                }
                Unit
            }

            else -> {
                val it = value as View
                // The bottom sheet is created without arguments and shown on the activity's
                // fragment manager under the tag update duration.
                UpdateDurationAllocationBottomSheet().apply {
                    show(this@PublicationAllocationEditHandler.activity.supportFragmentManager, "update duration")
                }
                Unit
            }
        }
}
