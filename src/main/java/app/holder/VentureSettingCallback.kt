/*
 * Handles events of the venture setting screen, with the mode fixed at construction choosing the
 * action. Mode 0 opens the detail screen for a tapped distributor. Mode 1 and every other mode
 * pass a resource to the activity's static handlers. The argument is cast without a check, so it
 * must match the mode.
 */
package app.holder

import android.content.Intent
import app.util2.Resource
import com.bravemex.android.revamp.entity.venture.VentureDistributor
import com.bravemex.android.revamp.entity.venture.VentureSetting
import com.bravemex.android.revamp.ui.setting.venture.VentureDetailActivity
import com.bravemex.android.revamp.ui.setting.venture.VentureSettingActivity

class VentureSettingCallback(
    private val activity: VentureSettingActivity, private val mode: Int
) : (Any) -> Unit {
    override fun invoke(t: Any) {
        when (mode) {
            0 -> {
                val it = t as VentureDistributor
                val appCompatActivity = activity
                val intent = Intent(appCompatActivity, VentureDetailActivity::class.java)
                // The detail screen reads the distributor back under the key "venture_setting".
                intent.putExtra("venture_setting", it)
                appCompatActivity.startActivity(intent)
            }
            1 -> VentureSettingActivity.handleDistributorResource(activity, t as Resource<List<VentureDistributor>>)
            else -> VentureSettingActivity.handleSettingResource(activity, t as Resource<List<VentureSetting>>)
        }
    }
}
