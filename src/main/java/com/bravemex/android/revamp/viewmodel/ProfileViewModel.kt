/*
 * Backs a profile-editing screen by loading the member's profile, the city list and the country
 * list, and publishing each result and the current selections through LiveData. An editable
 * Profile held in member is built from the locally stored member record, then overwritten with the
 * network profile when that call succeeds, and changed afterwards by the setters. The country and
 * city lists are kept so the member's stored location can be matched to entries and posted as
 * selections. updateAccount sends member to the repository's service and then reloads the account
 * so the local database record is refreshed from the server copy.
 */
package com.bravemex.android.revamp.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.data.remote.MemberRepository
import app.prefs.ContextHolder
import app.util2.Resource
import app.util2.ResourceStatus
import rx.RxUtils
import com.bravemex.android.revamp.entity.City
import com.bravemex.android.revamp.entity.Country
import com.bravemex.android.revamp.entity.Profile
import com.bravemex.android.revamp.utils.base.BaseViewModel
import com.bravemex.util.MyMember
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import di.InjectionProvider

class ProfileViewModel : BaseViewModel() {

    @Inject
    lateinit var accountRepository: MemberRepository

    @Inject
    lateinit var prefManager: ContextHolder

    private val _loadAccountLiveData by lazy { MutableLiveData<Resource<Any>>() }
    private val _doUpdateAccountLiveData by lazy { MutableLiveData<Resource<Any>>() }
    private val _loadCityLiveData by lazy { MutableLiveData<Resource<Any>>() }
    private val _loadCountryLiveData by lazy { MutableLiveData<Resource<Any>>() }
    private val _selectedCountryLiveData by lazy { MutableLiveData<Country>() }
    private val _selectedCityLiveData by lazy { MutableLiveData<City>() }
    private val _loadDateYearLiveData by lazy { MutableLiveData<List<String>>() }

    var member: Profile? = null
    var tempEmail: String = ""

    /**
     * Injection must run before load(), because load() uses accountRepository at once.
     */
    init {
        InjectionProvider.viewModelInjection.inject(this)
        load()
    }

    /**
     * load() and the single-list loaders replace these lists; the selection helpers search them by
     * id, and the init helpers search them by id or name.
     */
    var countries: ArrayList<Country> = arrayListOf()
    var cities: ArrayList<City> = arrayListOf()

    val doUpdateAccountLiveData get() = _doUpdateAccountLiveData
    val loadAccountLiveData get() = _loadAccountLiveData
    val loadCityLiveData get() = _loadCityLiveData
    val loadCountryLiveData get() = _loadCountryLiveData
    val loadDateYearLiveData get() = _loadDateYearLiveData
    val selectedCityLiveData get() = _selectedCityLiveData
    val selectedCountryLiveData get() = _selectedCountryLiveData

    /**
     * A match on either id or name is enough; setCity then copies the entry's id and name into
     * member, so a name-only match still leaves member with a cityId that selectedCity can find.
     */
    private fun initCity() {
        val city = cities.find {
            it.cityId == member?.cityId || it.cityName == member?.city
        }
        city?.let { setCity(it) }
    }

    private fun initCountry() {
        val country = countries.find {
            it.countryId == member?.countryId || it.countryName == member?.country
        }
        country?.let { setCountry(it) }
    }

    /**
     * An absent or empty gender defaults to "male"; a gender that is already set is left alone.
     */
    private fun initGender() {
        if (member?.gender.isNullOrEmpty()) {
            setGender("male")
        }
    }

    /**
     * Only the network profile's email, name, birth date, phone and gender replace member's
     * values; the location fields keep what member already holds, and nothing happens while member
     * is null.
     */
    private fun initProfile(resource: Resource<Any>) {
        (resource.data as Profile?)?.let {
            member?.email = it.email
            member?.fullname = it.fullname
            member?.birthDate = it.birthDate
            member?.handphone = it.handphone
            member?.gender = it.gender
        }
    }

    /**
     * Matches by id only, and posts nothing on an empty list, a null member or no match, so the
     * last selection stays shown.
     */
    private fun selectedCity() {
        if (cities.isEmpty() || member == null) return
        cities.find {
            it.cityId == member?.cityId
        }?.let {
            _selectedCityLiveData.postValue(it)
        }
    }

    private fun selectedCountry() {
        if (countries.isEmpty() || member == null) return
        countries.find {
            it.countryId == member?.countryId
        }?.let {
            _selectedCountryLiveData.postValue(it)
        }
    }

    /**
     * The init steps must come before the selection steps, since initCountry and initCity can set
     * the ids that selectedCountry and selectedCity look up.
     */
    private fun setupData(resource: Resource<Any>) {
        initProfile(resource)
        initCountry()
        initCity()
        initGender()
        selectedCity()
        selectedCountry()
    }

    /**
     * The stored record is changed in place and saved only when one already exists; no new record
     * is created.
     */
    private fun updateLocalMember() {
        val localMember = MyMember.getMemberFromDatabase()?.apply {
            email               = member?.email
            full_name           = member?.fullname
            gender              = member?.gender
            phone               = member?.handphone
            country             = member?.country
            city                = member?.city
            birth_date          = member?.birthDate
        }

        if (MyMember.getMemberFromDatabase() != null && localMember != null) {
            MyMember.saveMemberToDatabase(localMember)
        }
    }

    /**
     * zip emits once all three requests have produced a result, so the lists, the year list and
     * the account are posted together in one callback.
     */
    fun load() {
        compositeDisposable.add(
            Observable.zip(
                accountRepository.getMemberNetwork().toObservable(),
                accountRepository.getCity().toObservable(),
                accountRepository.getCountry().toObservable(),
                { memberResult, cityResult, countryResult ->
                    MergeAccount(memberResult as Resource<Any>, cityResult as Resource<Any>, countryResult as Resource<Any>)
                }
            ).subscribe {
                _loadCountryLiveData.postValue(it.country)
                if (it.country.status == ResourceStatus.SUCCESS) {
                    // The cast and the non-null assertion assume a successful result carries an
                    // ArrayList; any other type throws here.
                    this.countries = it.country.data!! as ArrayList<Country>
                }
                _loadCityLiveData.postValue(it.city)
                if (it.city.status == ResourceStatus.SUCCESS) {
                    this.cities = it.city.data!! as ArrayList<City>
                }
                var currentYear: Int
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val today = LocalDate.now()
                    currentYear = today.year
                } else {
                    // Create a calendar object with today's date
                    val calendar = Calendar.getInstance(TimeZone.getDefault())
                    calendar.time = Date()
                    currentYear = calendar.get(Calendar.YEAR)
                }

                val years = mutableListOf<String>()
                val minAge = 13
                val maxAge = 80

                // The years run from newest to oldest. With current year Y this gives Y-13 down to
                // Y-80, which is 68 entries.
                for (year in currentYear - minAge downTo (currentYear - maxAge)) {
                    years.add(year.toString())
                }

                _loadDateYearLiveData.postValue(years)

                _loadAccountLiveData.postValue(it.account)
                val account = it.account.data as Profile?
                this.tempEmail = account?.email.toString()

                val accountMember = MyMember.getMemberFromDatabase()
                // member is rebuilt from the database record on every load, and two of the numeric
                // arguments are passed as 0. With no stored record, member keeps its earlier value
                // and can stay null.
                accountMember?.let { memberfromdb ->
                    member = Profile(
                        memberfromdb.email,
                        memberfromdb.full_name,
                        memberfromdb.gender,
                        memberfromdb.phone,
                        0,
                        memberfromdb.city,
                        memberfromdb.id,
                        0,
                        memberfromdb.country,
                        memberfromdb.birth_date
                    )
                }

                // setupData runs only on success, so a failed account call leaves member with the
                // database values.
                if (it.account.status == ResourceStatus.SUCCESS)
                    setupData(it.account)
            }
        )
    }

    /**
     * The returned Boolean comes from compositeDisposable.add, not from the request. The callback
     * overwrites member with the fresh profile and then writes it back to the local database
     * record.
     */
    fun loadAccount(): Boolean {
        return compositeDisposable.add(
            subscribeUsing(
                accountRepository.getMemberNetwork() as Single<Resource<Any>>,
                _loadAccountLiveData,
                {
                    setupData(it)
                    updateLocalMember()
                }
            )
        )
    }

    fun loadCity(): Boolean {
        return compositeDisposable.add(
            subscribeUsing(
                accountRepository.getCity() as Single<Resource<Any>>,
                _loadCityLiveData,
                {
                    // This throws when the result has no data; the selection is then posted again
                    // from the new list.
                    cities = it.data!! as ArrayList<City>
                    selectedCity()
                }
            )
        )
    }

    fun loadCountry(): Boolean {
        return compositeDisposable.add(
            subscribeUsing(
                accountRepository.getCountry() as Single<Resource<Any>>,
                _loadCountryLiveData,
                {
                    countries = it.data!! as ArrayList<Country>
                    selectedCountry()
                }
            )
        )
    }

    /**
     * Compares the edited email with the one the server returned in load(); any difference,
     * including a null member, counts as needing verification.
     */
    fun requireVerify(): Boolean {
        return member?.email != tempEmail
    }

    /**
     * Each setter is ignored while member is null.
     */
    fun setBirthDate(birthdate: String) {
        member?.birthDate = birthdate
    }

    fun setCity(city: City) {
        member?.cityId = city.cityId
        member?.city = city.cityName
    }

    fun setCountry(country: Country) {
        member?.countryId = country.countryId
        member?.country = country.countryName
    }

    fun setEmail(email: String) {
        member?.email = email
    }

    fun setGender(gender: String) {
        member?.gender = gender
    }

    fun setName(name: String) {
        member?.fullname = name
    }

    fun setphoneNumber(phone: String) {
        member?.handphone = phone
    }

    /**
     * This returns null without sending a request when member is null. Otherwise it returns the
     * result of compositeDisposable.add. The first callback reloads only when the email was not
     * changed, while the second callback always reloads.
     */
    fun updateAccount(): Boolean? {
        return member?.let { memberParam ->
            compositeDisposable.add(
                (
                    RxUtils.applySchedulers(
                        RxUtils.toResource(
                            accountRepository.memberService.updateAccount(
                                memberParam.email,
                                memberParam.birthDate,
                                memberParam.cityId,
                                memberParam.countryId,
                                memberParam.fullname,
                                memberParam.handphone,
                                memberParam.gender
                            )
                        )
                    ) as Single<Resource<Any>>).subscribeUsing(
                    _doUpdateAccountLiveData,
                    {
                        // Reload only when the email was not changed
                        if (!requireVerify()) loadAccount()
                    },
                    { loadAccount() }
                )
            )
        }
    }

    /**
     * Groups the three zipped results so load() can handle them in one callback.
     */
    data class MergeAccount(
        val account: Resource<Any>,
        val city: Resource<Any>,
        val country: Resource<Any>
    )

}
