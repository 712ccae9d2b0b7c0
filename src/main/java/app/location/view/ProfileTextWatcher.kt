/*
 * Pushes edits from the profile form into ProfileSettingActivity's view model, with type choosing
 * the field; only afterTextChanged does anything. Types 0 to 3 forward the raw text as birth date,
 * name, phone or email. Type 4 and the fallback look the text up among the view model's countries
 * or cities and set the match. Each branch clears the field's error once the text is non-empty,
 * and emptying a field leaves any error in place.
 */
package app.location.view

import android.text.Editable
import android.text.TextWatcher
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity

class ProfileTextWatcher(
    val activity: ProfileSettingActivity,
    val type: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            0 -> {
                // A null editable turns into the text "null", which is forwarded unchanged.
                val data = editable.toString()
                activity.viewModel.setBirthDate(data)
                if (data.isNotEmpty()) {
                    activity.binding.editBirthdate.error = null
                }
            }
            1 -> {
                val data = editable.toString()
                activity.viewModel.setName(data)
                if (data.isNotEmpty()) {
                    activity.binding.editName.error = null
                }
            }
            2 -> {
                val data = editable.toString()
                activity.viewModel.setphoneNumber(data)
                if (data.isNotEmpty()) {
                    activity.binding.editPhone.error = null
                }
            }
            3 -> {
                val data = editable.toString()
                activity.viewModel.setEmail(data)
                if (data.isNotEmpty()) {
                    activity.binding.editEmail.error = null
                }
            }
            4 -> {
                val countryList = activity.viewModel.countries
                val data = editable.toString()
                // The match is exact and case-sensitive. Partial typing matches nothing, and the
                // view model keeps its country.
                val filterCountry = countryList.find {
                    it.countryName == data
                }
                filterCountry?.let { country ->
                    if (country.countryName != activity.viewModel.member?.country) {
                        // A new country is set only when it differs from the member's current one,
                        // and the city field is then cleared because the old city may not belong
                        // to it.
                        activity.viewModel.setCountry(country)
                        activity.binding.editCity.editText?.setText("")
                    }
                }
                if (data.isNotEmpty()) {
                    activity.binding.editCountry.error = null
                }
            }
            else -> {
                val cityList = activity.viewModel.cities
                val data = editable.toString()
                // The city name must match exactly. Without a match, the view model's city stays
                // as it was.
                val filterCity = cityList.find {
                    it.cityName == data
                }
                filterCity?.let {
                    activity.viewModel.setCity(it)
                }
                if (data.isNotEmpty()) {
                    activity.binding.editCity.error = null
                }
            }

        }
    }
}
