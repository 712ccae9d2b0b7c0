// Placeholder until ACC brings com/bravemex/android/revamp/ui/setting/profileedit/SettingProfileEditActivity.kt
package com.bravemex.android.revamp.ui.setting.profileedit

import androidx.appcompat.app.AppCompatActivity
import app.binding.ProfileEditBinding
import com.bravemex.android.revamp.entity.City
import com.bravemex.android.revamp.entity.Country

class SettingProfileEditActivity : AppCompatActivity() {
    var countries: List<Country> = emptyList()
    var cities: List<City> = emptyList()
    var defaultCountry = "indonesia"
    lateinit var binding: ProfileEditBinding
    var presenter: Any? = null
}
