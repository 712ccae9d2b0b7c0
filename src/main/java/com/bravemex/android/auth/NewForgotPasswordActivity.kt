package com.bravemex.android.auth

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseOfflineActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.bravemex.android.R
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import app.core3.AppUtils
import auth.events.ForgotPasswordApiCallback
import app.download.BackNavigationClickListener
import java.util.regex.Pattern

class NewForgotPasswordActivity : BaseOfflineActivity() {
	
	var emailInput: TextInputLayout? = null
	var progressLayout: ConstraintLayout? = null
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		setContentView(R.layout.activity_forgot_password)
		val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
		toolbar.setNavigationOnClickListener(BackNavigationClickListener(this, 9))
		emailInput = findViewById(R.id.forgot_password_email)
		progressLayout = findViewById<View>(R.id.progress_loading) as ConstraintLayout
	}
	
	
	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Closes this screen only when the result for request code 300 arrives with result code
		// 200. Any other pair keeps it open.
		if (requestCode == 300 && resultCode == 200) {
			finish()
		}
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId
		if (id == android.R.id.home) {
			finish()
		}
		return super.onOptionsItemSelected(item)
	}
	
	// Name pre-defined for button onClick
	fun ONCLICKFORGOTPASSWORD(view: View) {
		emailInput!!.error = null
		if (currentFocus != null) {
			AppUtils.hideKeyboard(this, currentFocus!!)
		}
		// The trim drops spaces and control characters at both ends, so a pasted address with a
		// trailing newline still validates.
		val email = emailInput?.editText?.text.toString().trim { it <= ' ' }
		val emailPattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE)
		val emailMatcher = emailPattern.matcher(email)
		if (email.isEmpty() || !emailMatcher.matches()) {
			emailInput!!.requestFocus()
			emailInput!!.error = "Silakan isi email Anda"
			return
		}
		// The overlay is shown before the request starts.
		progressLayout!!.visibility = View.VISIBLE
		val apiCallback = ForgotPasswordApiCallback(this)
		val task = ApiTask(apiCallback, "ignored_tag")
		val post = "email=$email"
		task.setPost(post)
		task.execute(MyConfig.BASE_API_URL + "/req-reset-password")
	}
}
