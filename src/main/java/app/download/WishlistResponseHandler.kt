/*
 * Drives the wishlist dialog from observed values. Variant 0 takes a Resource and, on success,
 * fills the admin, member and personal lists. Each list's adapter is attached before its data is
 * set. Any other variant closes the dialog on every call, whatever the value.
 */
package app.download

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.alvinor.AlvinorCollectionWishlistResponse
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionWishlistDialog

class WishlistResponseHandler(
    private val dialog: AlvinorCollectionWishlistDialog,
    private val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(value : Any?) {
        when (variant) {
            0 -> {
                val response = value as Resource<*>

                when (response.status) {
                    ResourceStatus.SUCCESS -> {
                        // With null data, both isEmpty checks below are false, so both titles show
                        // and every adapter gets an empty list.
                        val data = response.data as AlvinorCollectionWishlistResponse?
                        with(dialog) {
                            // a section is hidden only when its list is present and empty
                            if (data?.admins?.isEmpty() == true) {
                                // Only the title view changes here; the list keeps any adapter and
                                // data from an earlier emission.
                                binding.titleAdmin.isGone = true
                            } else {
                                binding.titleAdmin.isVisible = true
                                binding.listAdmin.adapter = personalAdapter
                                personalAdapter.data = (data?.admins?.map { it.toOptionValue() }
                                    .orEmpty())
                            }

                            if (data?.members?.isEmpty() == true) {
                                binding.titleMember.visibility = View.GONE
                            } else {
                                binding.titleMember.visibility = View.VISIBLE
                                binding.listMember.adapter = memberAdapter
                                memberAdapter.data = (data?.members?.map { it.toOptionValue() }.orEmpty())
                            }

                            // The personal list has no empty check and is reset on every success,
                            // with null becoming an empty list.
                            binding.listPersonal.adapter = adminAdapter
                            adminAdapter.data = (data?.personal?.map { it.toOptionValue() }.orEmpty())
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> dialog.dismiss()
        }
    }
}
