/*
 * Runs the login screen: it builds its view binding only after checking that every required child
 * view is present, and creates a presenter around a GoogleLoginHelper that reports back to this
 * fragment. The login outcome arrives in showError. There the progress view is hidden, and a
 * success opens the home or welcome screen through AppUtils. A failure picks a dialog from the
 * message text, and one of those dialogs can start registration through doRegister.
 */
package com.bravemex.android.revamp.ui.account.login

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.base.MvpPresenter
import app.base.MvpView
import app.binding.LoginBinding
import app.core3.AppUtils
import app.core3.GoogleLoginHelper
import app.core3.LoginCallback
import app.view.contract.LoginPresenter
import app.view.contract.NewspaperPresenterContract
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.bravemex.android.R
import com.bravemex.android.auth.NewRegisterFragment
import com.bravemex.android.revamp.utils.base.BaseFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import logging.Logger
import java.util.Locale

/**
 * The fragment is both the MvpView of its own presenter (get returns this) and the LoginCallback
 * handed to GoogleLoginHelper.
 */
class LoginFragment : BaseFragment<LoginBinding, MvpView, LoginPresenter>() , MvpView, LoginCallback {

    // Binds the required views and reports the first one that is missing.
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        // The view is inflated without being attached to parent, so parent only supplies the
        // layout params for the root.
        val view = layoutInflater.inflate(R.layout.activity_new_login, parent, false)
        // missingId is moved to the next ID just before each lookup, so when a check fails it
        // still names the absent view. For example, if login_button is missing, the chain stops at
        // that check with missingId equal to R.id.login_button.
        var missingId = R.id.forgot_password
        if ((ViewBindings.findChildViewById<View>(view, R.id.forgot_password) as TextView?) != null) {
            missingId = R.id.lock_password
            if ((ViewBindings.findChildViewById<View>(view, R.id.lock_password) as AppCompatImageView?) != null) {
                missingId = R.id.login_atau
                if ((ViewBindings.findChildViewById<View>(view, R.id.login_atau) as TextView?) != null) {
                    missingId = R.id.login_button
                    if ((ViewBindings.findChildViewById<View>(view, R.id.login_button) as Button?) != null) {
                        missingId = R.id.login_email
                        // Kept in a local because LoginBinding needs it; most other lookups are
                        // only checked for presence.
                        val loginEmail = ViewBindings.findChildViewById<View>(view, R.id.login_email) as TextInputLayout?
                        if (loginEmail != null) {
                            missingId = R.id.login_form_holder
                            if ((ViewBindings.findChildViewById<View>(view, R.id.login_form_holder) as ConstraintLayout?) != null) {
                                missingId = R.id.login_google
                                if ((ViewBindings.findChildViewById<View>(view, R.id.login_google) as Button?) != null) {
                                    missingId = R.id.login_password
                                    val loginPassword = ViewBindings.findChildViewById<View>(view, R.id.login_password) as TextInputLayout?
                                    if (loginPassword != null) {
                                        missingId = R.id.or_holder
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.or_holder) as RelativeLayout?) != null) {
                                            missingId = R.id.progress_loading
                                            val progressLoading = ViewBindings.findChildViewById<View>(view, R.id.progress_loading) as ConstraintLayout?
                                            if (progressLoading != null) {
                                                missingId = R.id.register_button
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.register_button) as Button?) != null) {
                                                    missingId = R.id.toolbar
                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?) != null) {
                                                        // The root is cast to ConstraintLayout, and only the
                                                        // email field, password field and progress view are
                                                        // stored in the binding.
                                                        return LoginBinding(view as ConstraintLayout, loginEmail, loginPassword,
                                                                progressLoading)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, so the exception message
        // identifies the exact missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    fun onLoginStart() {

    }

    companion object{
        /**
         * Lets code that holds a LoginFragment start registration without access to the private
         * doRegister.
         */
        fun openRegister(loginFrag:LoginFragment){
            loginFrag.doRegister(null)
        }
    }

    private fun doRegister(view: View?){
        // requireContext and requireActivity throw IllegalStateException if the fragment is not
        // attached when registration starts.
        val intent = Intent(requireContext(),NewRegisterFragment::class.java)
        AppUtils.startActivityWithFade(requireActivity(),intent)
    }

    fun onLoginReset() {

    }

    fun onLoginCancel() {

    }

    override fun showForgetResult(message: String?, isSuccess: Boolean) {
        TODO("Not yet implemented")
    }

    override fun createPresenter(): LoginPresenter {
       // The GoogleLoginHelper gets this fragment as its LoginCallback, so login results come back
       // through this class.
       return NewspaperPresenterContract(GoogleLoginHelper(requireActivity(),this))
    }

    override fun getScreenName(): String {
        return "loginForm"
    }

    /**
     * Called for both outcomes; isSuccess chooses the branch, and the progress view is hidden
     * before either one.
     */
    override fun showError(message: String?, isSuccess: Boolean) {
        val logger = Logger.instance
        logger.debug("MyAuth login completed: %s", (if (isSuccess) "success " else "failed ") + message)
        binding.progressLoading.visibility =  View.GONE

        if (isSuccess){
            logger.log("harusnya ini restart reader")
            // If the fragment is already detached, context is null and no navigation happens.
            context?.let { AppUtils.openHomeOrWelcome(it) }
        }else{
            // A null or empty message shows no dialog at all.
            if (message.isNullOrEmpty()){

            }else if (message.contains("terdaftar") || message.contains("login") ){
                // The first button only dismisses the dialog, while the "Daftar" button opens
                // registration.
                AppUtils.showTwoButtonDialog(requireContext(),getString(R.string.failed_login),message,"ULANGI LOGIN",{ _, _ ->
                },"Daftar", { _, _ ->
                    doRegister(null)
                } )
            }else if (message.contains("Empty")){
                //do nothing
            }else{
                // Any other non-empty failure message gets a single-button dialog whose label is
                // try_again upper-cased with the default locale.
                AppUtils.showConfirmDialogCancelable(
                        requireContext(),
                        getString(R.string.failed_login),
                        message,
                        getString(R.string.try_again).uppercase(
                                Locale.getDefault()
                        ), { _, _ -> }, false
                )
            }

            // This second visibility check only runs on the failure path, after any dialog has
            // been shown.
            if (binding.progressLoading.isVisible){
                binding.progressLoading.visibility =  View.GONE
            }
        }
    }

    override fun get(): Any {
        return this
    }

    override fun setupView() {
    }

    override fun setupData() {
    }

    override fun setupListeners() {
    }
}
