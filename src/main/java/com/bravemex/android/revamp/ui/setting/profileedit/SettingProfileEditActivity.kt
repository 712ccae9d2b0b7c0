/*
 * Edits the profile through the hooks of OfflineRedirectActivity. createBinding, createPresenter,
 * setupViews, setupData and observeViewModel supply the binding, a ProfileEditPresenter holding a
 * Retrofit MemberService, the toolbar, the initial load and the save handler. setupData joins
 * three service requests with Single.zip, which emits one SettingProfileMerge only when all three
 * succeed and sends an error if any of them fails. As the YearFilterView, the activity receives
 * country, city and year lists, stores them and fills the matching dropdowns.
 */
package com.bravemex.android.revamp.ui.setting.profileedit

import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import member.MemberService
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.City
import com.bravemex.android.revamp.entity.Country
import app.binding.ProfileEditBinding
import app.view.IoUtils.setupToolbar
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import app.base.OfflineRedirectActivity
import api.ApiClient
import app.callbacks2.MultiCaseCallback
import app.location.view.ProfileEditPresenter
import app.location.view.ProfileItemClickListener
import app.location.view.ProfileLoadObserver
import app.location.view.SettingProfileMerge
import app.location.view.YearFilterView
import app.util2.setOnSafeClickListener

class SettingProfileEditActivity : OfflineRedirectActivity(), YearFilterView {

    /**
     * These hold the lists from the last setCities and setCountries calls. They are null until
     * then, and in that case the public cities and countries views return an empty list.
     */
    private var cityList: ArrayList<City>? = null
    private var countryList: ArrayList<Country>? = null
    val cities: List<City> get() = cityList.orEmpty()
    val countries: List<Country> get() = countryList.orEmpty()
    /**
     * lateinit: reading years before setYear has run throws UninitializedPropertyAccessException.
     */
    private lateinit var years: ArrayList<String>
    var defaultCountry = "indonesia"

    override fun getScreenName() = ""

    override fun get() = this

    /**
     * The when only reacts to home; the value returned is always super.onOptionsItemSelected.
     */
    override fun onOptionsItemSelected(item: MenuItem) = item.run {
        when (itemId) {
            android.R.id.home -> onBackPressed()
            else -> {}
        }
        super.onOptionsItemSelected(item)
    }
    override fun createBinding() = ProfileEditBinding.inflate(layoutInflater)
    override fun setupViews() {
        setupToolbar(this, (binding as ProfileEditBinding).toolbar, resources.getString(R.string.profile))
    }
    /**
     * setupData later reads the MemberService back from the presenter through memberService.
     */
    override fun createPresenter() = ProfileEditPresenter(ApiClient.createRetrofit().create(MemberService::class.java), CompositeDisposable())
    override fun setupListeners() {}

    override fun setupData() {
        // The cast relies on presenter being the ProfileEditPresenter built by createPresenter.
        val editPresenter = presenter as ProfileEditPresenter
        // Inside the zip function, null data in any response throws, and the error reaches
        // ProfileLoadObserver. Otherwise the country and city lists are copied into new
        // ArrayLists. The requests run on the io scheduler and the result is delivered on the main
        // thread.
        val service = editPresenter.memberService
        // Member data, countries and cities are loaded together
        Single.zip(
            service.getMemberData(),
            service.getCountry(),
            service.getCity(),
            Function3 { memberData, countries, cities -> SettingProfileMerge(memberData.data!!, ArrayList(countries.data!!), ArrayList(cities.data!!)) }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileLoadObserver(editPresenter, 0))
    }


    /**
     * Attaches MultiCaseCallback to the save button through setOnSafeClickListener and gives the
     * birthdate field an empty click handler.
     */
    override fun observeViewModel() {
        (binding as ProfileEditBinding).buttonSave.setOnSafeClickListener(MultiCaseCallback(this, 9))
        (binding as ProfileEditBinding).editBirthdate.setOnSafeClickListener { }
    }

    /**
     * The list is stored before the adapter and ProfileItemClickListener are attached, so
     * countries already holds it by the time a row can be picked.
     */
    override fun setCountries(countries: ArrayList<Country>) {
        this.countryList = countries
        val listCountry = ArrayList<String>()
        for (country in countries) {
            listCountry.add(country.countryName)
        }
        ((binding as ProfileEditBinding).editCountry.editText as AutoCompleteTextView).setAdapter(
            ArrayAdapter(
                this,
                android.R.layout.simple_list_item_1,
                listCountry
            )
        )
        ((binding as ProfileEditBinding).editCountry.editText as AutoCompleteTextView).setOnItemClickListener(ProfileItemClickListener(this, 0))
    }

    override fun setCities(cities: ArrayList<City>) {
        this.cityList = cities
        val listCity = ArrayList<String>()
        for (city in cities) {
            listCity.add(city.cityName)
        }
        ((binding as ProfileEditBinding).editCity.editText as AutoCompleteTextView).setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, listCity))
    }

    /**
     * The dropdown adapter is built from the same list that years now holds.
     */
    override fun setYear(year: ArrayList<String>) {
        this.years = year
        ((binding as ProfileEditBinding).editBirthdate.editText as AutoCompleteTextView).setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, this.years))
    }
}
