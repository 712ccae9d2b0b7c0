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
import extension.setupToolbar
import app.util2.Resource
import app.util2.ResourceStatus

class ProfileSettingActivity : BaseOfflineActivity() {
    val binding: ProfileEditBinding by lazy {
        ProfileEditBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity, so the same instance and its LiveData survive configuration
     * changes.
     */
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(this, binding.toolbar, resources.getString(R.string.profile))
        binding.buttonSave.setOnClickListener { }
        (binding.editBirhdate.editText as AutoCompleteTextView).doAfterTextChanged { }
        binding.editName.editText?.doAfterTextChanged { }
        binding.editPhone.editText?.doAfterTextChanged { }
        binding.editEmail.editText?.doAfterTextChanged { }
        binding.genderGroup.setOnCheckedChangeListener { _, _ -> }
        (binding.editCountry.editText as AutoCompleteTextView).doAfterTextChanged { }
        (binding.editCity.editText as AutoCompleteTextView).doAfterTextChanged { }

        viewModel.doUpdateAccountLiveData.observe(this) { }
        // Observers follow this activity's lifecycle: they receive values only while it is started
        // and are removed on destroy.
        viewModel.loadCityLiveData.observe(this) { onCitiesResult(this, it) }
        viewModel.loadCountryLiveData.observe(this) { onCountriesResult(this, it) }
        viewModel.loadDateYearLiveData.observe(this) { onYearsResult(this, it) }
        viewModel.loadAccountLiveData.observe(this) { }
        viewModel.selectedCityLiveData.observe(this) { }
        viewModel.selectedCountryLiveData.observe(this) { }
    }

    private fun setCountries(data: ArrayList<Country>) {
        val arrayList = ArrayList<String>()
        // Names keep the order of data, so a dropdown position also indexes the Country list.
        for (country in data) {
            arrayList.add(country.countryName)
        }
        (binding.editCountry.editText as AutoCompleteTextView).setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, arrayList))
    }

    private fun setCities(data: ArrayList<City>) {
        val arrayList = ArrayList<String>()
        for (city in data) {
            arrayList.add(city.cityName)
        }
        (binding.editCity.editText as AutoCompleteTextView).setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, arrayList))
    }

    private fun setYears(arrayList: ArrayList<String>) {
        (binding.editBirhdate.editText as AutoCompleteTextView).setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, arrayList))
    }

    /**
     * These handlers take the activity as a parameter, so they reach it only through that
     * argument.
     */
    companion object {
        // Fills the country dropdown, or shows the error message when no exception is attached
        private fun onCountriesResult(activity: ProfileSettingActivity, result: Resource<ArrayList<Country>>) {
            when (result.status) {
                // SUCCESS with null data leaves the current dropdown untouched.
                ResourceStatus.SUCCESS -> result.data?.let(activity::setCountries)
                ResourceStatus.ERROR -> if (result.exception == null) {
                    Toast.makeText(activity, result.errorMessage, Toast.LENGTH_SHORT).show()
                }
                // LOADING and IDLE change nothing on screen.
                ResourceStatus.LOADING -> {}
                ResourceStatus.IDLE -> {}
            }
        }

        private fun onYearsResult(activity: ProfileSettingActivity, arrayList: ArrayList<String>?) {
            // The year list must be non-null; a null value makes the !! throw
            // NullPointerException.
            activity.setYears(arrayList = arrayList!!)
        }

        // Fills the city dropdown, or shows the error message when no exception is attached
        private fun onCitiesResult(activity: ProfileSettingActivity, result: Resource<ArrayList<City>>) {
            when (result.status) {
                ResourceStatus.SUCCESS -> result.data?.let(activity::setCities)
                ResourceStatus.ERROR -> if (result.exception == null) {
                    Toast.makeText(activity, result.errorMessage, Toast.LENGTH_SHORT).show()
                }
                ResourceStatus.LOADING -> {}
                ResourceStatus.IDLE -> {}
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow arrives as android.R.id.home; after going back, the event is still
        // passed to super for its return value.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
