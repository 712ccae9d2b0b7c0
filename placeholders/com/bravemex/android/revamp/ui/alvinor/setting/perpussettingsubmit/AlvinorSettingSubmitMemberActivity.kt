// Placeholder until ALV brings com/bravemex/android/revamp/ui/alvinor/setting/perpussettingsubmit/AlvinorSettingSubmitMemberActivity (missing class)
package com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit

import androidx.appcompat.app.AppCompatActivity
import app.binding.AlvinorSettingSubmitBinding

class AlvinorSettingSubmitMemberActivity : AppCompatActivity() {
    lateinit var binding: AlvinorSettingSubmitBinding

    companion object {
        const val STABLE_FLAG = 0
    }
}
