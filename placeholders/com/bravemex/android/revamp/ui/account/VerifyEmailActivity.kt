// Placeholder until ACC brings com/bravemex/android/revamp/ui/account/VerifyEmailActivity.kt
package com.bravemex.android.revamp.ui.account

import androidx.appcompat.app.AppCompatActivity
import com.bravemex.android.revamp.viewmodel.VerifyEmailViewModel

class VerifyEmailActivity : app.ui.base.BaseActivity() {
    lateinit var viewModel: VerifyEmailViewModel

    companion object {
        const val defaultValue = 0
        const val STABLE_FLAG = 0
    }
}
