// Placeholder until ACC brings com/bravemex/android/revamp/ui/setting/profileedit/SettingProfileEditActivity.kt
package com.bravemex.android.revamp.ui.setting.profileedit

import androidx.appcompat.app.AppCompatActivity
import com.bravemex.android.revamp.entity.Country

class SettingProfileEditActivity : AppCompatActivity() {
    var countries: List<Country> = emptyList()
    var defaultCountry = "indonesia"
    var binding: Any? = null
}
