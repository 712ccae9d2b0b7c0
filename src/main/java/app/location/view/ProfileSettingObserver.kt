/*
 * Function used as an observer callback for ProfileSettingActivity, with type deciding what the
 * value is and how the screen reacts. Type 0 and the fallback fill the country or city field from
 * a picked item. Types 1 and 5 branch on a Resource status: 1 drives the save button and the flow
 * after saving, and 5 fills the form from a loaded Profile. Types 2 to 4 pass city, country and
 * year results to static handlers on ProfileSettingActivity.
 */
package app.location.view

import android.content.Intent
import android.widget.AutoCompleteTextView
import android.widget.Toast
import app.util2.Resource
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.City
import com.bravemex.android.revamp.entity.Country
import com.bravemex.android.revamp.entity.Profile
import com.bravemex.android.revamp.ui.account.VerifyEmailActivity
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity
import java.net.UnknownHostException
import java.util.ArrayList
import logging.Logger
import app.util2.ResourceStatus

class ProfileSettingObserver(
    val activity: ProfileSettingActivity,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(attr: Any?) {
        when (type) {
            0 -> {
                val item = attr as Country
                val defaultCountry = item.countryName
                activity.binding.editCountry.editText?.setText(defaultCountry)
                // The name is lowercased before comparison, so "Indonesia" or "INDONESIA" enables
                // city input. Any other country disables both the layout and its inner
                // AutoCompleteTextView.
                val code = defaultCountry.lowercase()
                if (code == "indonesia"){
                    activity.binding.editCity.isEnabled = true
                    (activity.binding.editCity.editText as AutoCompleteTextView).isEnabled = true
                } else{
                    activity.binding.editCity.isEnabled = false
                    (activity.binding.editCity.editText as AutoCompleteTextView).isEnabled = false
                }
            }
            1 -> {
                attr as Resource<*>
                val updateLiveData = attr
                // The label is reset to save on every emission and LOADING overwrites it, so it
                // reads saving only while the latest status is LOADING.
                activity.binding.buttonSave.text = activity.getString(R.string.save)
                updateLiveData.run {
                    when (status) {
                        ResourceStatus.SUCCESS -> {
                            // After a successful save, requireVerify decides between launching
                            // VerifyEmailActivity through the activity's resultLauncher and
                            // showing the resource's message as a toast.
                            if (activity.viewModel.requireVerify()){
                                val clazz = Intent(activity, VerifyEmailActivity::class.java)
                                activity.resultLauncher.launch(clazz)
                            } else {
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                        ResourceStatus.ERROR -> {
                            // Errors are logged before any toast is shown.
                            Logger.log(message)
                            // With no exception, message is shown; otherwise the toast uses
                            // message.
                            if (exception == null)
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                            else
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        }
                        ResourceStatus.LOADING -> {
                            activity.binding.buttonSave.text = activity.getString(R.string.saving)
                        }
                        else -> {}
                    }
                }
            }
            2 -> {
                attr as Resource<*>
                // The element type is not checked at runtime, so wrong elements fail only later,
                // where the list is read.
                ProfileSettingActivity.onCitiesResult(activity, attr as Resource<ArrayList<City>>)
            }
            3 -> {
                attr as Resource<*>
                ProfileSettingActivity.onCountriesResult(activity, attr as Resource<ArrayList<Country>>)
            }
            4 -> {
                // The cast is unchecked in the same way, so a list of another element type fails
                // only when read.
                ProfileSettingActivity.onYearsResult(activity, attr as ArrayList<String>)
            }
            5 -> {
                attr as Resource<*>
                attr.run {
                    when (status) {
                        ResourceStatus.SUCCESS -> {
                            (data as Profile?)?.let {
                                // A null data value skips the whole block, leaving every field as
                                // it was.
                                activity.binding.editEmail.editText?.setText(it.email)
                                // A null or empty handphone is shown as an empty field.
                                activity.binding.editPhone.editText?.setText(
                                    if (it.handphone.isNullOrEmpty())
                                        ""
                                    else
                                        it.handphone
                                )
                                activity.binding.editName.editText?.setText(it.fullname)
                                val birthDate = it.birthDate
                                // A birth date that is null, empty or "0" leaves the field
                                // untouched, keeping whatever it already held.
                                if (birthDate.isNullOrEmpty() || it.birthDate == "0"){
                                }
                                else
                                    activity.binding.editBirthdate.editText?.setText(it.birthDate)
                                val gender = it.gender
                                // Gender is matched exactly against lowercase "male" and "female";
                                // any other value leaves both radio buttons unchanged.
                                if (gender == "male")
                                    activity.binding.genderMan.isChecked = true
                                else if (gender == "female")
                                    activity.binding.genderWoman.isChecked = true
                            }
                        }
                        ResourceStatus.ERROR -> {
                            Logger.log(message)
                            // Without an exception, the message is shown. With one, a toast
                            // appears only when its cause is an UnknownHostException, and it shows
                            // the not-connected string.
                            if (exception == null)
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                            else
                                if (exception!!.cause is UnknownHostException){
                                    Toast.makeText(activity, activity.getString(R.string.not_connected_to_internet), Toast.LENGTH_SHORT).show()
                                }

                        }
                        ResourceStatus.LOADING -> {
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // The fallback covers every type above 5 and treats the value as a City.
                val item = attr as City
                val defaultCity = item.cityName
                activity.binding.editCity.editText?.setText(defaultCity)
            }
        }
    }
}
