/*
 * Checks the e-mail and password fields, passes them as a form body to the auth helper of the host
 * NewLoginActivity, and turns the result events into a restart from the loader or a failure
 * dialog. The fragment is registered with EventBus only from onStart to onStop, so a result posted
 * while it is stopped is not delivered here. The @JvmField fields are plain public fields that the
 * listener classes given this fragment can reach.
 */
package com.bravemex.android.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core3.AppUtils
import app.prefs.PrefsHelper
import auth.events.ForgotPasswordEvent
import auth.events.LoginClickListener
import auth.events.LoginDialogClickListener
import auth.events.LoginGoogleEvent
import auth.events.LoginKeyListener
import com.bravemex.android.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URLEncoder

/**
 * E-mail and password form of NewLoginActivity. The login itself runs in the activity's
 * GoogleLoginHelper; its outcome comes back as a LoginGoogleEvent (or ForgotPasswordEvent).
 */
class NewLoginFragment : Fragment() {

	@JvmField
	var emailLayout: TextInputLayout? = null
	@JvmField
	var passwordLayout: TextInputLayout? = null
	@JvmField
	var isEnabled = true
	/**
	 * Set in onCreateView. The non-null assertions in attemptLogin and doRegister assume the view
	 * has already been created.
	 */
	@JvmField
	var loginActivity: NewLoginActivity? = null
	private var progressLayout: View? = null

	/**
	 * The cast means this fragment can only be hosted by NewLoginActivity; any other host throws
	 * ClassCastException here.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		loginActivity = requireActivity() as NewLoginActivity
		val view = inflater.inflate(R.layout.activity_new_login, container, false)
		emailLayout = view.findViewById(R.id.login_email)
		passwordLayout = view.findViewById(R.id.login_password)
		progressLayout = view.findViewById(R.id.progress_loading)
		view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(LoginClickListener(this, 0))
		view.findViewById<View>(R.id.login_google).setOnClickListener(LoginClickListener(this, 3))
		view.findViewById<View>(R.id.login_button).setOnClickListener(LoginClickListener(this, 2))
		view.findViewById<View>(R.id.register_button).setOnClickListener(LoginClickListener(this, 4))
		view.findViewById<View>(R.id.forgot_password).setOnClickListener(LoginClickListener(this, 5))
		passwordLayout!!.editText!!.setOnKeyListener(LoginKeyListener(this))
		return view
	}

	override fun onStart() {
		super.onStart()
		// Must stay paired with the unregister in onStop, because EventBus throws when the same
		// subscriber is registered twice.
		EventBus.getDefault().register(this)
	}

	override fun onStop() {
		EventBus.getDefault().unregister(this)
		super.onStop()
	}

	/** Checks both fields, then posts email and password to /login through the activity's helper. */
	fun attemptLogin() {
		// Only the e-mail is trimmed. Spaces in a password are sent as typed.
		val email = emailLayout!!.editText!!.text.toString().trim()
		val password = passwordLayout!!.editText!!.text.toString()
		// The e-mail is checked first, so when both fields are empty only the e-mail error
		// appears.
		if (email.isEmpty()) {
			emailLayout!!.requestFocus()
			emailLayout!!.error = "Silakan isi email Anda"
			return
		}
		if (password.isEmpty()) {
			passwordLayout!!.requestFocus()
			passwordLayout!!.error = "Silakan isi password Anda"
			return
		}
		val activity = loginActivity!!
		// With no auth helper, the method returns quietly, before the progress view is shown or
		// the flag is set.
		val auth = activity.auth ?: return
		// whitelabel_id is sent only for a non-default white label, as for the Google login.
		val extraParam = if (!PrefsHelper.isDefaultWhiteLabel(activity)) "&whitelabel_id=" + PrefsHelper.getWhiteLabel(activity) else ""
		activity.loginExecuted = true
		progressLayout!!.visibility = View.VISIBLE
		auth.extraParams = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + extraParam
		auth.login(false)
	}

	/** Puts the register form in place of this one. */
	fun doRegister(view: View?) {
		val activity = loginActivity!!
		// The transaction is not added to the back stack, so Back does not bring this form back
		// through the fragment manager.
		activity.fragmentShown = true
		activity.supportFragmentManager.beginTransaction()
			.replace(R.id.container, NewRegisterFragment(), null)
			.commit()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onLoginResult(event: LoginGoogleEvent) {
		// The progress view is hidden for every result, before the host is checked.
		progressLayout?.visibility = View.GONE
		val activity = loginActivity ?: return
		if (event.success) {
			// A new session: start again from the loader so config and subscriptions are reloaded.
			AppUtils.openAppLoader(activity)
			activity.finish()
		} else if (event.message.isNotEmpty()) {
			// This is a case-sensitive substring match. Only a message containing it gets the
			// extra register button next to "try again".
			if (event.message.contains("terdaftar")) {
				AppUtils.showTwoButtonDialog(activity, getString(R.string.failed_login), event.message,
					getString(R.string.register), LoginDialogClickListener(this, 2),
					getString(R.string.try_again), LoginDialogClickListener(this, 0))
			} else {
				AppUtils.showConfirmDialog(activity, getString(R.string.failed_login), event.message,
					getString(R.string.try_again), LoginDialogClickListener(this, 0))
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onForgotResult(event: ForgotPasswordEvent) {
		progressLayout?.visibility = View.GONE
		// If the host is gone, this returns before the dialog, but the progress view is already
		// hidden.
		AppUtils.showConfirmDialog(loginActivity ?: return, null, event.message, getString(R.string.okay), LoginDialogClickListener(this, 0))
	}
}
