// Placeholder until ALV2 brings app/alvinor/member/AlvinorSettingCollectionByGroupCallback.kt
package app.alvinor.member

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingCollectionByGroupActivity

class AlvinorSettingCollectionByGroupCallback(
    val activity: AlvinorSettingCollectionByGroupActivity,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
