/*
 * Lets the user enter an email verification code, and sends every user action to
 * VerifyEmailViewModel as an event. The view model first gets the email and flag from the intent.
 * It then gets each edit of the code and each resend or verify press. It answers through LiveData:
 * one stream enables the verify button, and the other carries the verification result to
 * VerifyEmailClickListener. The change-email screen is started through an activity-result launcher
 * whose callback does nothing.
 */
package com.bravemex.android.revamp.ui.account

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import app.binding.VerifyEmailBinding
import app.util2.setOnSafeClickListener
import ui.account.VerifyEmailClickListener
import com.bravemex.android.revamp.viewmodel.VerifyEmailEvent
import com.bravemex.android.revamp.viewmodel.VerifyEmailViewModel

class VerifyEmailActivity : BaseActivity() {

    val binding: VerifyEmailBinding by lazy {
        VerifyEmailBinding.inflate(layoutInflater)
    }
    val viewModel: VerifyEmailViewModel by viewModels()
    /**
     * The launcher is registered as a field, during construction, because activity-result
     * launchers must be registered before the activity is started; its result callback is empty.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without extras nothing is initialised; a missing flag reads as 0.
        intent.extras?.let {
            viewModel.onEvent(
                VerifyEmailEvent.InitData(
                    it.getString("email").toString(),
                    it.getInt("flag")
                )
            )
        }
        binding.btnResendCode.setOnSafeClickListener {
            viewModel.onEvent(VerifyEmailEvent.Resend)
        }

        binding.emailButton.setOnSafeClickListener {
            viewModel.onEvent(VerifyEmailEvent.Verify(binding.editCode.text.toString()))
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.registerButton.setOnSafeClickListener {
            // Opens the change-email screen with the email the view model currently holds.
            resultLauncher.launch(ChangeEmailActivity.newIntent(this@VerifyEmailActivity, viewModel.email))
        }
        binding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change sends the whole current code, so the view model can decide through
            // enableButtonLiveData whether verifying is allowed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onEvent(
                    VerifyEmailEvent.CheckCodeInput(
                        binding.editCode.text.toString()
                    )
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewModel.enableButtonLiveData.observe(this, Observer {
            binding.emailButton.isEnabled = it
        })
        // The verification result goes on by the flag: the registration form, a new password,
        // or back to the caller for an update.
        viewModel.verifyEmailLiveData.observe(this, Observer(VerifyEmailClickListener(this, 4)::invoke))
    }

    companion object {
        const val defaultValue = 0
        const val STABLE_FLAG = 0
    }
}
