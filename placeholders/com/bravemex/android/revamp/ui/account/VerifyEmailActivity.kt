// Placeholder until ACC brings com/bravemex/android/revamp/ui/account/VerifyEmailActivity.kt
package com.bravemex.android.revamp.ui.account

import androidx.appcompat.app.AppCompatActivity
import com.bravemex.android.revamp.viewmodel.VerifyEmailViewModel

class VerifyEmailActivity : AppCompatActivity() {
    lateinit var viewModel: VerifyEmailViewModel
}
