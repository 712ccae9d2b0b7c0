/*
 * Receives the result of a profile load and fills the profile edit screen from it. Its
 * subscription is added to the presenter's disposable container, so detaching the presenter
 * cancels it. For kind 0 the result must be a SettingProfileMerge: the country and city lists go
 * to the view, a list of birth years is built, and the member's phone, name, birth date, gender,
 * country and city are written into the form. Any other kind never finishes normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.location.view

import android.os.Build
import android.util.Log
import app.binding.ProfileEditBinding
import com.bravemex.android.revamp.ui.setting.profileedit.SettingProfileEditActivity
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.throwOnFailure

class ProfileLoadObserver(val presenter: ProfileEditPresenter, val kind: Int): SingleObserver<Any> {

    override fun onError(e: Throwable) {
        Log.e("ProfileLoadObserver", "Profile load failed for kind $kind", e)
    }

    override fun onSubscribe(d: Disposable) {
        presenter.compositeDisposable.add(d)
    }

    override fun onSuccess(t: Any) {
        when (kind) {
            0 -> {
                val merge = t as SettingProfileMerge
                // Empty lists are not passed to the view. A null view skips the call, but a
                // non-null view of another type throws ClassCastException.
                if (merge.countryList.size > 0) (presenter.view as YearFilterView?)?.setCountries(merge.countryList)
                if (merge.cityList.size > 0) (presenter.view as YearFilterView?)?.setCities(merge.cityList)
                // LocalDate needs API 26 (O); older devices read the year from a Calendar in the
                // default time zone.
                val year = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalDate.now().year
                } else {
                    val calendar = Calendar.getInstance(TimeZone.getDefault())
                    calendar.time = Date()
                    calendar[Calendar.YEAR]
                }
                val yearList = ArrayList<String>()
                // The list holds the years from 13 to 80 years back, newest first, 68 entries in
                // all. For year 100 it is "87" down to "20".
                val curYear = year - 13
                val oldYear = year - 80
                var i = curYear
                if (i >= oldYear) {
                    while (true) {
                        yearList.add(i.toString())
                        // The post-decrement compares before decrementing, so oldYear itself is
                        // added before the loop stops.
                        if (i-- == oldYear) {
                            break
                        }
                    }
                }
                (presenter.view as YearFilterView?)?.setYear(yearList)
                val profileView = presenter.view
                if (profileView != null) {
                    val member = merge.member
                    // These casts assume the view is the edit activity and its binding is a
                    // ProfileEditBinding; anything else throws ClassCastException.
                    val activity = profileView as SettingProfileEditActivity
                    val binding = activity.binding as ProfileEditBinding
                    val phoneNumber = member.phoneNumber
                    // A null or empty phone number gives a blank field.
                    binding.editPhone.editText?.setText(if (phoneNumber != null && phoneNumber.length != 0) member.phoneNumber else "")
                    binding.editName.editText?.setText(member.fullName)
                    binding.editBirthdate.editText?.setText(member.birthDate)
                    // Only the exact strings "male" and "female" check a button; any other value
                    // leaves both buttons as they were.
                    if (member.gender == "male") {
                        binding.genderMan.isChecked = true
                    } else if (member.gender == "female") {
                        binding.genderWoman.isChecked = true
                    }
                    // Names are looked up by id in the activity's own lists. With no match, the
                    // field keeps its current text.
                    val country = activity.countries.firstOrNull { it.countryId == member.countryId }
                    if (country != null) {
                        binding.countryLayout.editText?.setText(country.countryName)
                    }
                    val city = activity.cities.firstOrNull { it.cityId == member.cityId }
                    if (city != null) {
                        binding.cityLayout.editText?.setText(city.cityName)
                    }
                }
            }
            else -> {
                t.throwOnFailure()
                // This kind has no usable result, so a success always fails
                throw NullPointerException()
            }
        }
    }
}
