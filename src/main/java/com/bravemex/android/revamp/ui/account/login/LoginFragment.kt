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
import f0.l_2
import h1.a_2
import java.util.Locale

class LoginFragment : BaseFragment<LoginBinding, Any, LoginPresenter>() , MvpView, LoginCallback {

    // Binds the required views and reports the first one that is missing.
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): a_2 {
        val view = layoutInflater.inflate(R.layout.activity_new_login, parent, false)
        // missingId is set just before each lookup, so when one returns null the nested checks
        // fall through with missingId naming that view. Only four views are kept in the binding;
        // the rest are checked for presence only.
        var missingId = R.id.forgot_password
        if ((l_2.m(R.id.forgot_password, view) as TextView?) != null) {
            missingId = R.id.lock_password
            if ((l_2.m(R.id.lock_password, view) as AppCompatImageView?) != null) {
                missingId = R.id.login_atau
                if ((l_2.m(R.id.login_atau, view) as TextView?) != null) {
                    missingId = R.id.login_button
                    if ((l_2.m(R.id.login_button, view) as Button?) != null) {
                        missingId = R.id.login_email
                        val loginEmail = l_2.m(R.id.login_email, view) as TextInputLayout?
                        if (loginEmail != null) {
                            missingId = R.id.login_form_holder
                            if ((l_2.m(R.id.login_form_holder, view) as ConstraintLayout?) != null) {
                                missingId = R.id.login_google
                                if ((l_2.m(R.id.login_google, view) as Button?) != null) {
                                    missingId = R.id.login_password
                                    val loginPassword = l_2.m(R.id.login_password, view) as TextInputLayout?
                                    if (loginPassword != null) {
                                        missingId = R.id.or_holder
                                        if ((l_2.m(R.id.or_holder, view) as RelativeLayout?) != null) {
                                            missingId = R.id.progress_loading
                                            val progressLoading = l_2.m(R.id.progress_loading, view) as ConstraintLayout?
                                            if (progressLoading != null) {
                                                missingId = R.id.register_button
                                                if ((l_2.m(R.id.register_button, view) as Button?) != null) {
                                                    missingId = R.id.toolbar
                                                    if ((l_2.m(R.id.toolbar, view) as MaterialToolbar?) != null) {
                                                        // The root is cast to ConstraintLayout. A layout
                                                        // with another root type throws ClassCastException
                                                        // here rather than the missing-view error below.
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
        // Reached only when some lookup returned null. The exception names that view's resource,
        // not just its numeric id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onLoginStart() {

    }

    companion object{
        /**
         * Lets code holding only a fragment reference start registration. doRegister ignores its
         * argument, so null is passed.
         */
        fun openRegister(loginFrag:LoginFragment){
            loginFrag.doRegister(null)
        }
    }

    private fun doRegister(view: View?){
        val intent = Intent(requireContext(),NewRegisterFragment::class.java)
        AppUtils.startActivityWithFade(requireActivity(),intent)
    }

    override fun onLoginReset() {

    }

    override fun onLoginCancel() {

    }

    override fun showForgetResult(message: String?, isSuccess: Boolean) {
        TODO("Not yet implemented")
    }

    override fun createPresenter(): MvpPresenter<*> {
       // This fragment is passed to the helper as the callback argument.
       return NewspaperPresenterContract(GoogleLoginHelper(requireActivity(),this))
    }

    override fun getScreenName(): String {
        return "loginForm"
    }

    /**
     * Handles both outcomes: success goes to home or welcome, and failure picks a dialog from the
     * message text. The loading overlay is hidden first so it never stays up behind a dialog or
     * navigation.
     */
    override fun showError(message: String?, isSuccess: Boolean) {
        val logger = z6.c_2.a
        logger.b("MyAuth login completed: %s", (if (isSuccess) "success " else "failed ") + message)
        binding.progressLoading.visibility =  View.GONE

        if (isSuccess){
            logger.c("harusnya ini restart reader")
            // context is null once the fragment is detached; the let then skips navigation.
            context?.let { AppUtils.openHomeOrWelcome(it) }
        }else{
            // Matching uses case-sensitive substrings, checked in order. For example, a message
            // containing both "login" and "Empty" gets the two-button dialog, not the silent
            // branch. A null or empty message shows nothing.
            if (message.isNullOrEmpty()){

            }else if (message.contains("terdaftar") || message.contains("login") ){
                // The first button only dismisses the dialog. The second leads to registration.
                AppUtils.showTwoButtonDialog(context,getString(R.string.failed_login),message,"ULANGI LOGIN",{ v ->
                },"Daftar", { v->
                    doRegister(v)
                } )
            }else if (message.contains("Empty")){
                //do nothing
            }else{
                AppUtils.showConfirmDialogCancelable(
                        context,
                        getString(R.string.failed_login),
                        message,
                        getString(R.string.try_again).uppercase(
                                Locale.getDefault()
                        ), { v -> }, false
                )
            }

            if (binding.progressLoading.isVisible){
                binding.progressLoading.visibility =  View.GONE
            }
        }
    }

    override fun get(): Any {
        return this
    }
}
