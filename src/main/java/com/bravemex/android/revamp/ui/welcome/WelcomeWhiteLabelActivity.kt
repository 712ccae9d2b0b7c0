/*
 * Shows the white-label welcome screen, where the Next button closes the activity. Each Resource
 * emitted by the view model's welcome LiveData is passed to a new WelcomeWhiteLabelActionHandler
 * built with this activity and the value 1.
 */
package com.bravemex.android.revamp.ui.welcome

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.base.BaseActivity
import app.binding.WelcomeWhiteLabelBinding
import app.util2.setOnSafeClickListener
import app.welcome.screen.WelcomeWhiteLabelActionHandler

class WelcomeWhiteLabelActivity : BaseActivity() {
    val binding by lazy {
        WelcomeWhiteLabelBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<WelcomeWhiteLabelViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.buttonNext.setOnSafeClickListener {
            finish()
        }

        viewModel.welcome.observe(this) { resource ->
            WelcomeWhiteLabelActionHandler(this, 1).invoke(resource)
        }
    }

    companion object {
        const val STABLE_FLAG = 0
    }
}
