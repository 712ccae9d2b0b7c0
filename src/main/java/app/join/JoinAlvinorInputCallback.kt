/*
 * One callback type serves three roles on the join confirmation screen, chosen by kind. Kind 0
 * goes to the back-press dispatcher, kind 1 reacts to a Resource result, and any other kind treats
 * its argument as a clicked View for onRegisterClick.
 */
package app.join

import android.view.View
import android.widget.Toast
import app.callbacks.MultiCallback
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.ui.alvinor.join.ConfirmJoinAlvinorInputActivity
import com.bravemex.util.MyConfig

class JoinAlvinorInputCallback(val activity: ConfirmJoinAlvinorInputActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind){
            0 -> {
                activity.onBackPressedDispatcher.d()
            }
            1 -> {
                // p1 must be a Resource here; any other value throws ClassCastException.
                val resource = p1 as (Resource)
                activity.snackBar.c(3)
                when (resource.status) {
                    ResourceStatus.LOADING -> activity.snackBar.n()
                    ResourceStatus.ERROR -> Toast.makeText(activity, resource.message, Toast.LENGTH_LONG).show()
                    ResourceStatus.SUCCESS -> {
                        // On success the config is fetched again, and a MultiCallback holding the
                        // activity and the resource receives the result.
                        MyConfig.fetchConfig(MultiCallback(5, activity, resource))
                    }
                    ResourceStatus.MUTED -> Unit
                }
            }
            else -> {
                ConfirmJoinAlvinorInputActivity.onRegisterClick(activity, p1 as View)
            }
        }
    }
}
