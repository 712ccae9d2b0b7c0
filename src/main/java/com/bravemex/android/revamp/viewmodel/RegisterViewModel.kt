/*
 * Collects registration fields into member, loads the country and city lists and a birth-year
 * list, and submits the registration. init injects the repository first and then starts the year,
 * country and city loads. The callbacks passed to subscribeUsing replace countries and cities and
 * resolve the default selections. register sends a copy of member whose city is dropped unless the
 * chosen country is Indonesia, and reports the outcome through doRegisterAccountLiveData.
 */
package com.bravemex.android.revamp.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.MemberRepository
import app.util2.Resource
import com.bravemex.android.revamp.entity.City
import com.bravemex.android.revamp.entity.Country
import com.bravemex.android.revamp.entity.RegisterRequest
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import rx.RxUtils

class RegisterViewModel : BaseViewModel() {

    @Inject
    lateinit var accountRepository: MemberRepository

    private val _loadAccountLiveData by lazy {
        MutableLiveData<Resource<Any?>>()
    }
    private val _doRegisterAccountLiveData by lazy {
        MutableLiveData<Resource<Any?>>()
    }
    private val _loadCityLiveData by lazy {
        MutableLiveData<Resource<Any?>>()
    }
    private val _loadCountryLiveData by lazy {
        MutableLiveData<Resource<Any?>>()
    }
    private val _loadDateYearLiveData by lazy {
        MutableLiveData<List<String>>()
    }
    private val _selectedCountryLiveData by lazy {
        MutableLiveData<Country>()
    }
    val selectedCountryLiveData: LiveData<Country> = _selectedCountryLiveData

    private val _selectedCityLiveData by lazy {
        MutableLiveData<City>()
    }

    /**
     * Every setter writes through member?., so while member is null those setters do nothing.
     */
    var member: RegisterRequest? = RegisterRequest()

    val loadAccountLiveData: MutableLiveData<Resource<Any?>>
        get() = _loadAccountLiveData
    val doRegisterAccountLiveData: MutableLiveData<Resource<Any?>>
        get() = _doRegisterAccountLiveData
    val loadCityLiveData: MutableLiveData<Resource<Any?>>
        get() = _loadCityLiveData
    val loadCountryLiveData: MutableLiveData<Resource<Any?>>
        get() = _loadCountryLiveData
    val loadDateYearLiveData: MutableLiveData<List<String>>
        get() = _loadDateYearLiveData
    val selectedCityLiveData: MutableLiveData<City>
        get() = _selectedCityLiveData

    var cities: ArrayList<City>
    var countries: ArrayList<Country>

    init {
        InjectionProvider.getViewModelInjection().inject(this)
        load()
        loadCountry()
        loadCity()
        cities = ArrayList()
        countries = ArrayList()
    }

    /**
     * Keeps member.email in step with this property on every assignment.
     */
    var email: String? = null
        set(value) {
            field = value
            member?.email = value
        }

    /**
     * Posts the city whose cityId equals member.city. Nothing is posted when no city matches or
     * when the list is still empty.
     */
    private fun selectedCity() {
        if (cities.isNotEmpty() && member != null) {
            val city = cities.find {
                it.cityId == member?.city
            }
            city?.let {
                _selectedCityLiveData.postValue(it)
            }
        }
    }

    /**
     * The match lowercases countryName only, so any casing of "Indonesia" in the data is found.
     */
    private fun selectedCountry() {
        if (countries.isNotEmpty()) {
            val indonesia = countries.find {
                it.countryName.lowercase() == "indonesia"
            }
            indonesia?.let {
                _selectedCountryLiveData.postValue(it)
            }
        }
    }

    // Birth year choices, from 13 down to 80 years before the current year
    fun load() {
        val currentYear: Int
        // LocalDate needs API 26 (O). Older devices read the year from a Calendar in the default
        // time zone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            currentYear = LocalDate.now().year
        } else {
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.time = Date()
            currentYear = calendar.get(Calendar.YEAR)
        }
        val year = currentYear - 13
        val ages = mutableListOf<String>()
        // The range runs from year down to year - 67 inclusive, giving 68 entries with the newest
        // year first.
        for (i in year downTo year - 67) {
            ages.add(i.toString())
        }
        loadDateYearLiveData.postValue(ages)
    }

    fun setBirthDate(birthdate: String) {
        member?.birthDate = birthdate
    }

    fun setCity(city: City) {
        member?.city = city.cityId
    }

    fun setCountry(country: Country) {
        member?.country = country.countryId
    }

    fun setGender(gender: String) {
        member?.gender = gender
    }

    fun setName(name: String) {
        member?.fullName = name
    }

    fun setPassword(password: String) {
        member?.password = password
    }

    /**
     * The callback casts the loaded data to a city list, then retries the city selection against
     * member.city.
     */
    fun loadCity(): Boolean {
        return compositeDisposable.add(
            RxUtils.mapResponse(accountRepository.getCity())
                .subscribeUsing(loadCityLiveData) {
                    cities = it.data!! as ArrayList<City>
                    selectedCity()
                })
    }

    /**
     * After replacing countries, the callback posts the Indonesia entry as the default selection.
     */
    fun loadCountry(): Boolean {
        return compositeDisposable.add(
            RxUtils.mapResponse(accountRepository.getCountry())
                .subscribeUsing(loadCountryLiveData) {
                    countries = it.data!! as ArrayList<Country>
                    selectedCountry()
                }
        )
    }

    fun register() {
        val indoId = countries.find { it.countryName.lowercase() == "indonesia" }
        // The city is only sent when the chosen country is Indonesia
        val request = member?.let {
            // If countries has not loaded, indoId is null and the right side is null. isIndo is
            // then true only when member.country is also null, so the city is kept in that case.
            val isIndo = it.country == indoId?.countryId
            // copy leaves member itself untouched, so the stored city survives if the user
            // switches back to Indonesia.
            it.copy(city = if (isIndo) member?.city else null)
        }
        // Country and city ids go out as strings, and a null id stays null through ?.toString().
        with(request!!) {
            compositeDisposable.add(RxUtils.mapResponse(RxUtils.prepare(
                accountRepository.memberService.register(email, fullName, gender, password, birthDate, country?.toString(), city?.toString())
            )).subscribeUsing(doRegisterAccountLiveData))
        }
    }
}
