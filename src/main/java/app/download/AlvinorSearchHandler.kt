/*
 * Reacts to values pushed to an AlvinorSearchActivity. Kind 0 follows a search Resource: it hides
 * the progress bar, then shows results, an empty message, an error toast or the progress bar again
 * depending on status. Any other kind opens AlvinorCollectionDetailActivity for the
 * PerpustakaanCollection it receives.
 */
package app.download

import android.content.Intent
import android.view.View
import app.core3.AppUtils
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorSearchActivity

class AlvinorSearchHandler(
    val activity: AlvinorSearchActivity,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val resource = it as Resource<*>
                val defaultValue = AlvinorSearchActivity.defaultValue
                // Hiding the progress bar first covers every status; LOADING then turns it back
                // on.
                activity.binding.loadingProgress.visibility = View.GONE
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        @Suppress("UNCHECKED_CAST")
                        val items = resource.data as List<PerpustakaanCollection>?
                        if (items != null) {
                            if (items.isNotEmpty()) {
                                activity.adapter.submitList(items)
                                activity.binding.rvSearch.visibility = View.VISIBLE
                                activity.binding.emptyHolder.visibility = View.GONE
                            } else {
                                activity.binding.rvSearch.visibility = View.GONE
                                activity.binding.emptyHolder.visibility = View.VISIBLE
                                activity.binding.emptyText.text = activity.getString(R.string.no_data_available)
                            }
                        }
                    }

                    ResourceStatus.ERROR -> {
                        activity.binding.loadingProgress.visibility = View.GONE
                        AppUtils.showToastMessage(resource.message)
                    }

                    ResourceStatus.LOADING -> activity.binding.loadingProgress.visibility = View.VISIBLE
                    ResourceStatus.IDLE -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val collection = it as PerpustakaanCollection
                val defaultValue = AlvinorSearchActivity.defaultValue
                val intent = Intent(activity, AlvinorCollectionDetailActivity::class.java)
                // The collection goes under key "data", the same key the other Alvinor screens in
                // this package use for their extras.
                intent.putExtra("data", collection)
                AppUtils.startActivityWithFade(activity, intent)
            }
        }
    }
}
