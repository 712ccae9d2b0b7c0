/*
 * Edits the member profile through ProfileViewModel. onCreate fills in the form, attaches a
 * watcher to each text input and listeners to the gender group and save button, then observes the
 * view model's LiveData. Country, city and year lists arrive through LiveData and become name
 * lists for three AutoCompleteTextView dropdowns, by way of the companion handlers and the private
 * setters. A RESULT_OK from an activity started through resultLauncher copies the member's email
 * into tempEmail and calls updateAccount.
 */
package com.bravemex.android.revamp.ui.setting.profileedit

import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.ui.base.BaseOfflineActivity
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.City
import com.bravemex.android.revamp.entity.Country
import com.bravemex.android.revamp.viewmodel.ProfileViewModel
import app.binding.ProfileEditBinding
import app.view.IoUtils.setupToolbar
import app.location.view.ProfileSettingObserver
import app.library.ClickHandler
import app.alvinor.member.RadioGroupCheckListener
import app.location.view.ProfileTextWatcher
import app.util2.Resource
import app.util2.ResourceStatus

class ProfileSettingActivity : BaseOfflineActivity() {
    val binding: ProfileEditBinding by lazy {
        ProfileEditBinding.inflate(layoutInflater)
    }

    val viewModel: ProfileViewModel by viewModels()
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A new email the code confirmed is saved with the rest of the form.
        if (it.resultCode == RESULT_OK) { viewModel.tempEmail = viewModel.member?.email.toString(); viewModel.updateAccount() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(this, binding.toolbar, resources.getString(R.string.profile))
        // The save button and every field get handlers from shared classes, each built with this
        // activity and an integer argument that is passed through unchanged here.
        binding.buttonSave.setOnClickListener(ClickHandler(this, 7))
        (binding.editBirthdate.editText as AutoCompleteTextView).addTextChangedListener(ProfileTextWatcher(this, 0))
        binding.editName.editText?.addTextChangedListener(ProfileTextWatcher(this, 1))
        binding.editPhone.editText?.addTextChangedListener(ProfileTextWatcher(this, 2))
        binding.editEmail.editText?.addTextChangedListener(ProfileTextWatcher(this, 3))
        binding.genderGroup.setOnCheckedChangeListener(RadioGroupCheckListener(this, 2))
        (binding.editCountry.editText as AutoCompleteTextView).addTextChangedListener(ProfileTextWatcher(this, 4))
        (binding.editCity.editText as AutoCompleteTextView).addTextChangedListener(ProfileTextWatcher(this, 5))

        // Each observer is tied to this activity's lifecycle, so a recreated activity gets the
        // latest value again and these handlers can run more than once for the same data.
        viewModel.doUpdateAccountLiveData.observe(this) { ProfileSettingObserver(this, 1)(it) }
        // Only the Resource part of this cast is checked at runtime; the list's element type is
        // erased, so a wrong element type fails later, when setCities reads each item.
        viewModel.loadCityLiveData.observe(this) { onCitiesResult(this, it as Resource<ArrayList<City>>) }
        viewModel.loadCountryLiveData.observe(this) { onCountriesResult(this, it as Resource<ArrayList<Country>>) }
        viewModel.loadDateYearLiveData.observe(this) { onYearsResult(this, it as ArrayList<String>) }
        viewModel.loadAccountLiveData.observe(this) { ProfileSettingObserver(this, 5)(it) }
        viewModel.selectedCityLiveData.observe(this) { ProfileSettingObserver(this, 6)(it) }
        viewModel.selectedCountryLiveData.observe(this) { ProfileSettingObserver(this, 0)(it) }
    }

    /**
     * Maps each Country to its name in list order, so a dropdown row's position matches its index
     * in data; for example, two countries give a two-row adapter, and an empty list gives an empty
     * dropdown.
     */
    private fun setCountries(data: ArrayList<Country>) {
        val countryNames = ArrayList<String>()
        for (country in data) {
            countryNames.add(country.countryName)
        }
        (binding.editCountry.editText as AutoCompleteTextView).setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, countryNames))
    }

    private fun setCities(data: ArrayList<City>) {
        val cityNames = ArrayList<String>()
        for (city in data) {
            cityNames.add(city.cityName)
        }
        (binding.editCity.editText as AutoCompleteTextView).setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, cityNames))
    }

    /**
     * The adapter shows the year strings exactly as posted by the view model.
     */
    private fun setYears(years: ArrayList<String>) {
        (binding.editBirthdate.editText as AutoCompleteTextView).setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, years))
    }

    companion object {
        const val defaultCode = 0

        // Fills the country dropdown, or shows the error message when no exception is attached
        internal fun onCountriesResult(activity: ProfileSettingActivity, result: Resource<ArrayList<Country>>) {
            // A SUCCESS with null data is ignored, and an ERROR that carries an exception shows no
            // toast here. LOADING, IDLE and any other status leave the dropdown as it was.
            when (result.status) {
                ResourceStatus.SUCCESS -> result.data?.let(activity::setCountries)
                ResourceStatus.ERROR -> if (result.exception == null) {
                    Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
                }
                ResourceStatus.LOADING -> {}
                ResourceStatus.IDLE -> {}
                else -> {}
            }
        }

        internal fun onYearsResult(activity: ProfileSettingActivity, years: ArrayList<String>?) {
            // If the year LiveData posts null, the !! assertion throws a NullPointerException on
            // the main thread.
            activity.setYears(years = years!!)
        }

        // Fills the city dropdown, or shows the error message when no exception is attached
        internal fun onCitiesResult(activity: ProfileSettingActivity, result: Resource<ArrayList<City>>) {
            // Uses the same status rules as onCountriesResult, applied to the city dropdown.
            when (result.status) {
                ResourceStatus.SUCCESS -> result.data?.let(activity::setCities)
                ResourceStatus.ERROR -> if (result.exception == null) {
                    Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
                }
                ResourceStatus.LOADING -> {}
                ResourceStatus.IDLE -> {}
                else -> {}
            }
        }
    }

    /**
     * The toolbar's up button arrives as android.R.id.home. Even after onBackPressed, the call
     * still reaches super, and super's result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
