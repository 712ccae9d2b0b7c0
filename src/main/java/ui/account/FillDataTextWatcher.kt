/*
 * Keeps the registration view model in step with one input field of FillDataRegisterActivity,
 * chosen by fieldIndex: 0 birth date, 1 name, 2 password, 3 country, any other value city. Only
 * afterTextChanged acts. Each branch first clears that field's error and then stores the text or
 * the matching entity, so one instance with the right index is needed per field.
 */
package ui.account

import android.text.Editable
import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import com.bravemex.android.revamp.ui.account.FillDataRegisterActivity

class FillDataTextWatcher(
    val activity: FillDataRegisterActivity,
    val fieldIndex: Int,
) : TextWatcher {
    /**
     * Has no effect for any field index; all the work happens after the text has changed.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (fieldIndex) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (fieldIndex) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            else -> {}
        }
    }

    /**
     * Runs after each edit, so the stored value follows the field keystroke by keystroke.
     */
    override fun afterTextChanged(s: Editable?) {
        when (fieldIndex) {
            0 -> {
                with(activity) {
                    binding.inputBirthDate.error = null
                    viewModel.birthDate = s.toString()
                }
            }
            1 -> {
                with(activity) {
                    binding.inputName.error = null
                    viewModel.name = s.toString()
                }
            }
            2 -> {
                with(activity) {
                    binding.inputPassword.error = null
                    viewModel.password = s.toString()
                }
            }
            3 -> {
                with(activity) {
                    binding.inputCountry.error = null
                    // Typed text is compared case-insensitively with each country name, so
                    // "INDONESIA" matches "Indonesia". With no match, viewModel.country keeps its
                    // previous value.
                    val country = viewModel.countries.firstOrNull {
                        it.countryName.equals(s.toString(), ignoreCase = true)
                    }
                    if (country != null) {
                        val isChanged = viewModel.country?.countryId == country.countryId
                        // When the selected country id equals the matched one, nothing below
                        // runs, so the city text is kept.
                        if (isChanged) return@with
                        viewModel.country = country

                        // Clearing the city text on a new country also runs any TextWatcher
                        // attached to the city field.
                        binding.inputCity.editText?.setText("")

                        // the city field is only usable for Indonesia
                        when (country.countryName.lowercase()) {
                            "indonesia" -> {
                                // Both the layout and its edit text are toggled. The edit text
                                // must be an AutoCompleteTextView, or the cast throws.
                                binding.inputCity.isEnabled = true
                                (binding.inputCity.editText as AutoCompleteTextView).isEnabled = true
                            }
                            else -> {
                                binding.inputCity.isEnabled = false
                                (binding.inputCity.editText as AutoCompleteTextView).isEnabled = false
                            }
                        }
                    }
                }
            }
            else -> {
                with(activity) {
                    binding.inputCity.error = null
                    // A city is stored only on a whole-name, case-insensitive match; partial text
                    // leaves viewModel.city as it was.
                    val city = viewModel.cities.firstOrNull {
                        it.cityName.equals(s.toString(), ignoreCase = true)
                    }
                    if (city != null) viewModel.city = city
                }
            }
        }
    }
}
