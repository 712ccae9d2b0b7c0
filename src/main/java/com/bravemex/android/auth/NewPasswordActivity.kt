package com.bravemex.android.auth

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseOfflineActivity
import com.bravemex.android.R
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import app.core3.AppUtils
import app.core3.ToolbarHelper
import auth.events.ClearErrorRunnable
import auth.events.NewPasswordApiCallback
import auth.events.PasswordToggleListener
import java.net.URLEncoder

class NewPasswordActivity : BaseOfflineActivity() {

	var passwordInput: EditText? = null
	var confirmInput: EditText? = null
	var progressLayout: ConstraintLayout? = null
	/**
	 * A single listener instance is attached to both fields in onCreate.
	 */
	var onTouchListener: View.OnTouchListener = PasswordToggleListener(this)

	var email: String? = null
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_new_password)
		// Ambil email
		intent.extras?.let {
			// email stays null when the extra is absent.
			if (it.containsKey("email")) email = it.getString("email")
		}

		ToolbarHelper(this).apply {
			setTitle(getString(R.string.hint_new_password))
			// An alpha of 0 makes the toolbar background fully transparent over the layout.
			setBackgroundAlpha(0f)
		}
		passwordInput = findViewById<View>(R.id.new_password) as EditText
		confirmInput = findViewById(R.id.new_password_confirm)
		progressLayout = findViewById<View>(R.id.progress_loading) as ConstraintLayout

		/* Pasang event on touch listener */
		passwordInput!!.setOnTouchListener(onTouchListener)
		confirmInput!!.setOnTouchListener(onTouchListener)
	}

	// Name pre-defined for button onClick, lagi butuh jaringan
	fun ONCLICKCONFIRMPASSWORD(view: View) {
		// Only the password field's error is reset here. The confirm field keeps its error until
		// the scheduled runnable runs.
		passwordInput!!.error = null
		if (currentFocus != null) {
			AppUtils.hideKeyboard(this, currentFocus!!)
		}
		
		// Cek password
		if (passwordInput!!.text.length < 6) {
			passwordInput!!.error = "Minimum 6 karakter"
			Handler(Looper.getMainLooper()).postDelayed(ClearErrorRunnable(this, 0), 2000L)
			return
		}
		val password = passwordInput!!.text.toString()
		// The check is an exact string comparison, so leading or trailing spaces also count as a
		// mismatch.
		if (password != confirmInput!!.text.toString()) {
			confirmInput!!.error = "Password tidak sama"
			Handler(Looper.getMainLooper()).postDelayed(ClearErrorRunnable(this, 1), 2000L)
			return
		}

		// execute
		progressLayout!!.visibility = View.VISIBLE
		val apiCallback = NewPasswordApiCallback(this)
		val task = ApiTask(apiCallback)
		// The email is the "email" extra read in onCreate. Both are URL-encoded, so the server
		// reads them as typed.
		val post = "email=${email?.let { URLEncoder.encode(it, "UTF-8") }}&password=${URLEncoder.encode(passwordInput!!.text.toString(), "UTF-8")}"
		task.setPost(post)
		task.execute(MyConfig.BASE_API_URL + "/forget-password")
	}
	
}
