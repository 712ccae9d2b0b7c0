// Placeholder until HUB brings app/alvinor/member/AlvinorListObserver.kt
package app.alvinor.member

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingListActivity

class AlvinorListObserver(val activity: AlvinorSettingListActivity, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
    }
}
