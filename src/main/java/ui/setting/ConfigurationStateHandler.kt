/*
 * Turns settings and device Resources into the view state of ConfigurationDeviceActivity, with
 * caseIndex picking the source: 0 fills the three auto-delete and auto-download dropdowns, while 1
 * and any other index fill the two device slots. Only a status with ordinal 0 changes any view;
 * other statuses are ignored. The two device branches differ only in the device buttons. Case 1
 * hides the button for the device whose name equals AppUtils.deviceName, and the other branch
 * shows a button for every listed device.
 */
package ui.setting

import android.view.View
import app.core3.AppUtils
import app.util2.Resource
import com.bravemex.android.revamp.entity.ConfigurationFile
import com.bravemex.android.revamp.entity.Devices
import com.bravemex.android.revamp.ui.setting.ConfigurationDeviceActivity

class ConfigurationStateHandler(
    val activity: ConfigurationDeviceActivity,
    val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val resource = value as Resource<*>
                // status ordinal 0: data loaded
                when (resource.status.ordinal) {
                    0 -> {
                        // Each setting is an index into its adapter, and the item there, which
                        // must be a CharSequence, becomes the shown text. A null setting leaves
                        // that dropdown as it was.
                        val autoDeleteNp = (resource.data as ConfigurationFile?)?.autoDelNewspaper
                        if (autoDeleteNp != null) activity.binding.spinnerNs.setText(activity.adapterSpinnerNs.getItem(autoDeleteNp) as CharSequence, false)

                        val autoDeleteZine = (resource.data as ConfigurationFile?)?.autoDelZine
                        if (autoDeleteZine != null) activity.binding.spinnerZine.setText(activity.adapterSpinnerZine.getItem(autoDeleteZine) as CharSequence, false)

                        val autoDownload = (resource.data as ConfigurationFile?)?.autoDownload
                        if (autoDownload != null) activity.binding.spinnerAutoDownload.setText(activity.adapterSpinnerAutoDownload.getItem(autoDownload) as CharSequence, false)
                    }
                    else -> {}
                }
            }
            1 -> {
                val resource = value as Resource<*>
                when (resource.status.ordinal) {
                    0 -> {
                        (resource.data as MutableList<Devices>?).let { devices ->
                            if (devices.isNullOrEmpty()) return
                            // All slots are hidden first, so a device missing from the new list
                            // does not stay visible from an earlier update.
                            activity.binding.layoutDevice1.visibility = View.GONE
                            activity.binding.btnDevice1.visibility = View.GONE
                            activity.binding.layoutDevice2.visibility = View.GONE
                            activity.binding.btnDevice2.visibility = View.GONE

                            // Slot 1 shows the first device of type 1 and slot 2 the first device
                            // of type 2. Devices of other types, or a second device of the same
                            // type, are not shown.
                            devices.find { it.type == 1 }.also { firstDevice ->
                                if (firstDevice != null) {
                                    activity.binding.tvDevice1Name.text = firstDevice.name
                                    activity.binding.tvDevice1Type.text = firstDevice.type_txt
                                    activity.binding.layoutDevice1.visibility = View.VISIBLE
                                    // Example: with AppUtils.deviceName "A", a type 1 device named
                                    // "A" shows its row but not its button; one named "B" shows
                                    // both.
                                    if (AppUtils.deviceName != firstDevice.name) activity.binding.btnDevice1.visibility = View.VISIBLE
                                }
                            }

                            devices.find { it.type == 2 }.also { secondDevice ->
                                if (secondDevice != null) {
                                    activity.binding.tvDevice2Name.text = secondDevice.name
                                    activity.binding.tvDevice2Type.text = secondDevice.type_txt
                                    activity.binding.layoutDevice2.visibility = View.VISIBLE
                                    if (AppUtils.deviceName != secondDevice.name) activity.binding.btnDevice2.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Any caseIndex other than 0 and 1 lands here and expects a Resource whose data is
                // a list of Devices.
                val resource = value as Resource<*>
                when (resource.status.ordinal) {
                    0 -> {
                        (resource.data as MutableList<Devices>?).let { devices ->
                            if (devices.isNullOrEmpty()) return
                            activity.binding.layoutDevice1.visibility = View.GONE
                            activity.binding.btnDevice1.visibility = View.GONE
                            activity.binding.layoutDevice2.visibility = View.GONE
                            activity.binding.btnDevice2.visibility = View.GONE

                            // Unlike case 1, the button is shown for every found device, including
                            // the one matching AppUtils.deviceName.
                            devices.find { it.type == 1 }.also { curDevice ->
                                if (curDevice != null) {
                                    activity.binding.tvDevice1Name.text = curDevice.name
                                    activity.binding.tvDevice1Type.text = curDevice.type_txt
                                    activity.binding.btnDevice1.visibility = View.VISIBLE
                                    activity.binding.layoutDevice1.visibility = View.VISIBLE
                                }
                            }

                            devices.find { it.type == 2 }.also { devicePool ->
                                if (devicePool != null) {
                                    activity.binding.tvDevice2Name.text = devicePool.name
                                    activity.binding.tvDevice2Type.text = devicePool.type_txt
                                    activity.binding.btnDevice2.visibility = View.VISIBLE
                                    activity.binding.layoutDevice2.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
