/*
 * Collects registration details, checks them all when save is pressed, and hands them to
 * RegisterViewModel; once the server confirms, it logs the new account in. Country and city go
 * into the view model as soon as they match a loaded entry. Name, password and birth year go in
 * only when every check passes, just before register(). The view model feeds the form through
 * LiveData: country, city and year lists become dropdown suggestions, and a selected country fills
 * its field and enables the city field only for Indonesia. Register status drives the loading
 * overlay, and success opens a dialog whose button starts a login with the credentials just
 * entered.
 */
package com.bravemex.android.revamp.ui.account

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.binding.ProfileFormBinding
import app.core3.AppUtils
import app.core3.GoogleLoginHelper
import logging.Logger
import app.ui.base.BaseOfflineActivity
import app.prefs.PrefsHelper
import app.util2.ResourceStatus
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.City
import com.bravemex.android.revamp.entity.Country
import com.bravemex.android.revamp.viewmodel.RegisterViewModel
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class FillDataRegisterActivity : BaseOfflineActivity() {
    /**
     * Built by FillDataLayoutFactory with selector 0 and cast, so the cast fails on first access
     * if the factory returns another type; setContentView in onCreate is that first access.
     */
    private val binding: ProfileFormBinding by lazy {
        ui.account.FillDataLayoutFactory(this, 0).invoke() as ProfileFormBinding
    }
    val viewModel: RegisterViewModel by viewModels()
    /**
     * Created lazily with selector 1, so the login helper is only built when the success dialog's
     * button is pressed.
     */
    private val myAuth: GoogleLoginHelper by lazy {
        ui.account.FillDataLayoutFactory(this, 1).invoke() as GoogleLoginHelper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The email comes from the launching intent and is kept in the view model; the login after
        // a successful register reads it back from there.
        if (intent.extras?.containsKey("email") == true) {
            viewModel.email = intent.extras?.getString("email")
        }
        // Html.fromHtml with a mode flag needs API 24, so older releases use the one-argument
        // form; both branches set the same title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.toolbar.title = getString(R.string.daftar)
            binding.statusText.text = Html.fromHtml(
                getString(R.string.message_privacy_and_policy),
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.toolbar.title = getString(R.string.daftar)
            binding.statusText.text = Html.fromHtml(
                getString(R.string.message_privacy_and_policy)
            )
        }
        // Without LinkMovementMethod the links parsed from the policy HTML would show but would
        // not respond to taps.
        binding.statusText.movementMethod = LinkMovementMethod.getInstance()

        binding.buttonSave.setOnClickListener {
            // Every check below runs even after one fails, so all invalid fields show their errors
            // on one press; isValid only gates the final register call.
            var isValid = true
            if (binding.editEmail.editText?.text.toString().isEmpty()) {
                binding.editEmail.error = "Nama tidak boleh kosong"
                isValid = false
            }
            if (binding.editBirthdate.editText?.text.toString().isEmpty()) {
                binding.editBirthdate.error = "Tahun lahir tidak boleh kosong"
                isValid = false
            }

            // LocalDate needs API 26, so older releases read the year from a Calendar in the
            // default time zone.
            val currentYear =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) LocalDate.now().year else Calendar.getInstance(
                    TimeZone.getDefault()
                ).apply { time = Date() }.get(Calendar.YEAR)

            // An empty field becomes 0, which then fails the lower bound below, so the later
            // message replaces the empty-field message.
            val editedYear = binding.editBirthdate.editText?.text.toString().let {
                if (it.isEmpty()) 0 else it.toInt()
            }
            // Accepted birth years run from currentYear - 80 to currentYear - 13, both inclusive:
            // for a current year Y, Y - 13 passes, Y - 12 is too young and Y - 81 is too old.
            if (editedYear > currentYear - 13) {
                binding.editBirthdate.error = "Usia minimum pendaftaran adalah 13 tahun."
                isValid = false
            }

            if (editedYear < currentYear - 80) {
                binding.editBirthdate.error = "Periksa lagi usia Anda."
                isValid = false
            }

            // Checks the length of editName's text, the same text later sent to setPassword and
            // used for the login after success.
            if ((binding.editName.editText?.length() ?: 0) < 6) {
                binding.editName.error = "Minimum 6 karakter"
                isValid = false
            }

            // editPhone must hold exactly the same text as editName, compared case-sensitively.
            if (binding.editName.editText?.text.toString() !=
                binding.editPhone.editText?.text.toString()
            ) {
                binding.editPhone.error = "Password tidak sama"
                isValid = false
            }

            // The match is by exact, case-sensitive name against the loaded list, so typed text
            // that differs only in case counts as not found.
            val selectedCountry = viewModel.countries.find {
                it.countryName == binding.editCountry.editText?.text.toString()
            }
            if (binding.editCountry.editText?.text.toString().isNullOrEmpty()) {
                binding.editCountry.error = "Negara tidak boleh kosong"
                isValid = false
            } else {
                if (selectedCountry != null) {
                    // The country is passed to setCountry only when its id differs from the
                    // member's stored country, so an unchanged country is not set again.
                    if (selectedCountry.countryId != viewModel.member?.country) {
                        viewModel.setCountry(selectedCountry)
                    }
                } else {
                    binding.editCountry.error = "Negara tidak boleh Salah"
                    isValid = false
                }
            }

            // selectedCity may be null here; outside Indonesia an empty or unknown city passes the
            // checks below and is simply not set.
            val selectedCity = viewModel.cities.find {
                it.cityName == binding.editCity.editText?.text.toString()
            }
            // A city is only required when the country is Indonesia
            if (binding.editCity.editText?.text.toString().isNullOrEmpty() && selectedCountry != null && selectedCountry.countryName.lowercase() == "indonesia") {
                binding.editCity.error = "Kota tidak boleh kosong"
                isValid = false
            } else if (selectedCity == null && selectedCountry != null && selectedCountry.countryName.lowercase() == "indonesia") {
                binding.editCity.error = "Kota tidak boleh Salah"
                isValid = false
            } else {
                // Only a found city whose id differs from the member's stored city is passed on.
                if (selectedCity?.cityId != viewModel.member?.city && selectedCity != null) {
                    viewModel.setCity(selectedCity)
                }
            }
            if (isValid) {
                // The values are set in this order before register(): editEmail's text as the
                // name, editName's text as the password, then the birth year text.
                viewModel.setName(binding.editEmail.editText?.text.toString())
                viewModel.setPassword(binding.editName.editText?.text.toString())
                viewModel.setBirthDate(binding.editBirthdate.editText?.text.toString())
                viewModel.register()
            }
        }
        (binding.editBirthdate.editText as AutoCompleteTextView).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any edit clears the field's error, including text written by a dropdown pick or by
            // the selection observers; the other fields repeat this pattern, but editPhone has no
            // watcher, so its error stays until the next save.
            override fun afterTextChanged(s: Editable?) {
                if (binding.editBirthdate.error != null) {
                    binding.editBirthdate.error = null
                }
            }
        })
        binding.editEmail.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.editEmail.error != null) {
                    binding.editEmail.error = null
                }
            }
        })
        binding.editName.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.editName.error != null) {
                    binding.editName.error = null
                }
            }
        })
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.genderWoman.id) {
                viewModel.setGender("male")
            } else {
                viewModel.setGender("female")
            }
        }

        (binding.editCountry.editText as AutoCompleteTextView).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.editCountry.error != null) {
                    binding.editCountry.error = null
                }
            }
        })

        (binding.editCity.editText as AutoCompleteTextView).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.editCity.error != null) {
                    binding.editCity.error = null
                }
            }
        })
        // Register status drives the loading overlay; ERROR also logs the exception message and
        // shows the response message as a toast.
        viewModel.doRegisterAccountLiveData.observe(this, Observer { response ->
            when (response.status) {
                ResourceStatus.ERROR -> {
                    binding.loadingHolder.visibility = View.GONE
                    Logger.error(
                        FillDataRegisterActivity::class.simpleName,
                        response.exception?.message.toString()
                    )
                    Toast.makeText(
                        this@FillDataRegisterActivity,
                        response.message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                ResourceStatus.LOADING -> binding.loadingHolder.visibility = View.VISIBLE

                ResourceStatus.SUCCESS -> {
                    binding.loadingHolder.visibility = View.GONE
                    AppUtils.showConfirmDialogCancelable(context, null
                        , response.message, getString(R.string.okay),
                        DialogInterface.OnClickListener { dialog, _ ->
                            val whiteLabelParam = if (!PrefsHelper.isDefaultWhiteLabel(context)) {
                                "&whitelabel_id=${PrefsHelper.getWhiteLabel(context)}"
                            } else {
                                ""
                            }
                            // Log in right away with the credentials just registered
                            try {
                                myAuth.extraParams = "email=${
                                    URLEncoder.encode(
                                        viewModel.email,
                                        "UTF-8"
                                    )
                                }&password=${
                                    URLEncoder.encode(
                                        binding.editName.editText?.text.toString(),
                                        "UTF-8"
                                    )
                                }" + whiteLabelParam
                                myAuth.login(true)
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }
                            // The dialog is dismissed even if encoding throws, because the catch
                            // only prints the trace.
                            dialog?.dismiss()
                        }, false)
                }

                ResourceStatus.COMPLETED -> binding.loadingHolder.visibility = View.GONE
                else -> {}
            }
        })

        // A load error shows the exception message as a toast; LOADING and COMPLETED do nothing
        // here, and the country observer below behaves the same way.
        viewModel.loadCityLiveData.observe(this, Observer { response ->
            when (response.status) {
                ResourceStatus.ERROR -> {
                    Toast.makeText(
                        this@FillDataRegisterActivity,
                        response.exception?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                ResourceStatus.LOADING -> {

                }

                ResourceStatus.SUCCESS -> {
                    // A null list is ignored, which keeps any earlier city suggestions.
                    val cityList = response.data as ArrayList<City>?
                    cityList?.let { setCities(it) }
                }

                ResourceStatus.COMPLETED -> {}
                else -> {}
            }
        })

        viewModel.loadCountryLiveData.observe(this, Observer { response ->
            when (response.status) {
                ResourceStatus.ERROR -> {
                    Toast.makeText(
                        this@FillDataRegisterActivity,
                        response.exception?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                ResourceStatus.LOADING -> {

                }

                ResourceStatus.SUCCESS -> {
                    val countryList = response.data as ArrayList<Country>?
                    if (countryList != null) {
                        setCountries(countryList)
                    }
                }

                ResourceStatus.COMPLETED -> {}
                else -> {}
            }
        })
        // The year strings become the suggestions of the birth-year dropdown.
        viewModel.loadDateYearLiveData.observe(this, Observer { years ->
            setYears(years!!)
        })
        // Setting the text fires the city watcher, which clears any error on that field.
        viewModel.selectedCityLiveData.observe(this, Observer { city ->
            binding.editCity.editText?.setText(city.cityName)
        })
        viewModel.selectedCountryLiveData.observe(this, Observer { country ->
            binding.editCountry.editText?.setText(country.countryName)
            // This is the same case-insensitive test the save handler uses, so the city field is
            // enabled exactly when a city is required; the layout and its inner view are toggled
            // together.
            if (country.countryName.lowercase() != "indonesia") {
                binding.editCity.isEnabled = false
                (binding.editCity.editText as AutoCompleteTextView).isEnabled = false

            } else {
                binding.editCity.isEnabled = true
                (binding.editCity.editText as AutoCompleteTextView).isEnabled = true

            }
        })
    }

    /**
     * The years are shown as given, in the list's order.
     */
    private fun setYears(numbers: List<String>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, numbers)
        (binding.editBirthdate.editText as AutoCompleteTextView).setAdapter(adapter)
    }

    /**
     * Only names reach the adapter, so a picked suggestion leaves text that the save handler
     * matches back to a City by name.
     */
    private fun setCities(cities: ArrayList<City>) {
        val cityNameList = mutableListOf<String>()
        cities.forEach {
            cityNameList.add(it.cityName)
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, cityNameList)
        (binding.editCity.editText as AutoCompleteTextView).setAdapter(adapter)
    }

    /**
     * Country names are handled the same way as city names, so a pick matches the save handler's
     * lookup by countryName.
     */
    private fun setCountries(countries: ArrayList<Country>) {
        val countryName = mutableListOf<String>()
        countries.forEach {
            countryName.add(it.countryName)
        }
        val adapter =
            ArrayAdapter(this@FillDataRegisterActivity, android.R.layout.simple_list_item_1, countryName)
        (binding.editCountry.editText as AutoCompleteTextView).setAdapter(adapter)
    }

    companion object {
        @JvmField
        val defaultFlag = 0

        /** The gender choice, as the form's own listener makes it. */
        @JvmStatic
        fun onGenderChecked(activity: FillDataRegisterActivity, group: android.widget.RadioGroup?, checkedId: Int) {
            activity.viewModel.setGender(if (checkedId == activity.binding.genderWoman.id) "male" else "female")
        }

        /**
         * Goes through the dispatcher so that any registered back callbacks run before the default
         * handling.
         */
        @JvmStatic
        fun handleBackClick(activity: FillDataRegisterActivity) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
