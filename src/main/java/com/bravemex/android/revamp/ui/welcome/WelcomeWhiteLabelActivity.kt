package com.bravemex.android.revamp.ui.welcome

import android.os.Bundle
import androidx.activity.viewModels
import base.BaseActivity
import app.binding.WelcomeWhiteLabelBinding
import util.setSafeOnClickListener

class WelcomeWhiteLabelActivity : BaseActivity() {
    val binding by lazy {
        WelcomeWhiteLabelBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<WelcomeWhiteLabelViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Next only closes this screen.
        binding.buttonNext.setSafeOnClickListener {
            finish()
        }

        // The request starts in the view model's init, so this observer receives its latest
        // result, also after rotation.
        viewModel.welcome.observe(this) { resource ->
            resource.attemptSuccess(this) { response ->
                binding.tvDescription.text = response.data.description
                // The price is shown with an "SPP " prefix.
                binding.tvPrice.text = "SPP ${response.data.price}"
                binding.tvRegister.text = response.data.registerDate
                binding.tvMore.text = response.data.linkLabel
            }
        }
    }
}
