/*
 * Handles several events of the venture detail screen in one class, with the mode fixed at
 * construction choosing which event. The events are the distributor list result, two string
 * results, a member-removal prompt and the add-friend sheet. The argument is cast to the mode's
 * expected type without a check, so each instance must only be given that type, or a
 * ClassCastException follows. All screen changes go through the activity's binding and its runtime
 * list.
 */
package app.holder

import android.view.View
import app.alvinor.member.DialogClickHandler
import app.util2.Resource
import app.util2.ResourceStatus
import app.core3.AppUtils
import com.bravemex.android.revamp.entity.venture.VentureDistributor
import com.bravemex.android.revamp.entity.venture.VentureMember
import com.bravemex.android.revamp.ui.setting.venture.VentureAddFriendBottomSheetFragment
import com.bravemex.android.revamp.ui.setting.venture.VentureDetailActivity
import app.newspaper.listener.DismissDialogListener
import com.google.android.material.snackbar.Snackbar

class VentureDetailCallback(
    private val activity: VentureDetailActivity, private val mode: Int
) : (Any) -> Unit {
    override fun invoke(t: Any) {
        when (mode) {
            0 -> {
                with(t as Resource<List<VentureDistributor>>) {
                    // Progress is visible only during LOADING; every other status, SUCCESS and
                    // ERROR included, hides it.
                    if (status == ResourceStatus.LOADING) {
                        activity.binding.progress.visibility = View.VISIBLE
                    } else {
                        activity.binding.progress.visibility = View.GONE
                    }
                    if (status == ResourceStatus.SUCCESS) {
                        with(data) {
                            if (this != null) {
                                // Only the first distributor is used, and a null or empty list
                                // leaves the members and header unchanged. The header has three
                                // lines: publisher, title, then invoice and sisaDetail joined by a
                                // space.
                                val venture = this.getOrNull(0)
                                if (venture != null) {
                                    activity.runtime.submitList(venture.members)
                                    activity.binding.header.text = "${venture.publisher}\n${venture.title}\n${venture.invoice} ${venture.sisaDetail}"
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                with(t as Resource<String>) {
                    // SUCCESS and ERROR both show the resource message in a long snackbar and hide
                    // progress. OFFLINE only hides progress.
                    when (status) {
                        ResourceStatus.SUCCESS -> {
                            Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG).show()
                            activity.binding.progress.visibility = View.GONE
                        }
                        ResourceStatus.ERROR -> {
                            Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG).show()
                            activity.binding.progress.visibility = View.GONE
                        }
                        ResourceStatus.LOADING -> activity.binding.progress.visibility = View.VISIBLE
                        ResourceStatus.OFFLINE -> activity.binding.progress.visibility = View.GONE
                        else -> {}
                    }
                }
            }
            // Behaves like the previous mode, except that progress is hidden before the snackbar
            // is shown.
            2 -> {
                with(t as Resource<String>) {
                    when (status) {
                        ResourceStatus.SUCCESS -> {
                            activity.binding.progress.visibility = View.GONE
                            Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG).show()
                        }
                        ResourceStatus.ERROR -> {
                            activity.binding.progress.visibility = View.GONE
                            Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG).show()
                        }
                        ResourceStatus.LOADING -> activity.binding.progress.visibility = View.VISIBLE
                        ResourceStatus.OFFLINE -> activity.binding.progress.visibility = View.GONE
                        else -> {}
                    }
                }
            }
            3 -> {
                val data = t as VentureMember
                with(activity) {
                    // A two-button confirmation. The confirm handler is given the activity and the
                    // chosen member, and the cancel button gets a dismiss listener.
                    AppUtils.showTwoButtonDialog(this, "Hapus teman", "Hapus teman dalam daftar patungan", "Hapus", DialogClickHandler(10, this, data), "Batal", DismissDialogListener(7))
                }
            }
            else -> {
                t as View
                // Opens a new add-friend bottom sheet on the activity's fragment manager under the
                // tag "add_friend".
                VentureAddFriendBottomSheetFragment().show(activity.supportFragmentManager, "add_friend")
            }
        }
    }
}
