/*
 * Takes an e-mail and posts it to /register through an ApiTask whose RegisterApiCallback handles
 * the reply. A Google account can arrive instead as a sticky RegisterGoogleEvent, and it goes
 * through the same call with its id added. Because the event is sticky, one posted before this
 * form started is still delivered when onStart registers with EventBus.
 */
package com.bravemex.android.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import auth.events.RegisterApiCallback
import auth.events.RegisterClickListener
import auth.events.RegisterGoogleEvent
import com.bravemex.android.R
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URLEncoder

/**
 * Register-by-email form of NewLoginActivity. The address goes to /register; RegisterApiCallback
 * then opens the code check (or, for a Google account, the fill-in form).
 */
class NewRegisterFragment : Fragment() {

	@JvmField
	var emailLayout: TextInputLayout? = null
	@JvmField
	var progressLayout: View? = null
	@JvmField
	var loginActivity: NewLoginActivity? = null
	/**
	 * Refers to the same activity as loginActivity; both are set together in onCreateView.
	 */
	@JvmField
	var hostActivity: NewLoginActivity? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		loginActivity = requireActivity() as NewLoginActivity
		hostActivity = loginActivity
		val view = inflater.inflate(R.layout.fragment_new_register, container, false)
		emailLayout = view.findViewById(R.id.register_email)
		progressLayout = view.findViewById(R.id.progress_loading)
		view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(RegisterClickListener(this, 0))
		view.findViewById<View>(R.id.register_button).setOnClickListener(RegisterClickListener(this, 1))
		view.findViewById<View>(R.id.register_google).setOnClickListener(RegisterClickListener(this, 2))
		view.findViewById<View>(R.id.login_button).setOnClickListener(RegisterClickListener(this, 3))
		return view
	}

	override fun onStart() {
		super.onStart()
		EventBus.getDefault().register(this)
	}

	override fun onStop() {
		EventBus.getDefault().unregister(this)
		super.onStop()
	}

	/** googleId is null for an e-mail registration. */
	fun registerAccount(email: String, googleId: String?) {
		// The progress view is not hidden anywhere in this class.
		progressLayout!!.visibility = View.VISIBLE
		val task = ApiTask(RegisterApiCallback(this, email), "register_task")
		var post = "email=" + URLEncoder.encode(email, "UTF-8")
		if (googleId != null) post += "&google_id=" + URLEncoder.encode(googleId, "UTF-8")
		task.setPost(post)
		task.execute(MyConfig.BASE_API_URL + "/register")
	}

	/** The Google account NewLoginActivity handed on while this form was showing. */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	fun onGoogleAccount(event: RegisterGoogleEvent) {
		// Removing the sticky event means it is handled once. If it stayed, the next onStart would
		// deliver it again and register the account a second time.
		EventBus.getDefault().removeStickyEvent(event)
		// An event missing either the e-mail or the id is dropped without feedback.
		if (event.email.isNotEmpty() && event.id.isNotEmpty()) registerAccount(event.email, event.id)
	}
}
