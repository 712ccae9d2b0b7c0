package com.bravemex.android.auth

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.ui.base.BaseOfflineActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.bravemex.android.R
import app.core3.GoogleLoginHelper
import org.greenrobot.eventbus.EventBus
import auth.events.RegisterGoogleEvent
import logging.Logger as Logs
import app.prefs.PrefsHelper
import app.ui.ViewDispatcher
import java.net.URLEncoder

class NewLoginActivity : BaseOfflineActivity() {

	/**
	 * While either flag is true, the back key does nothing once no other fragment is marked shown.
	 */
	var loginExecuted = false
	var resetExecuted = false
	var fragmentShown = false
	var auth: GoogleLoginHelper? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.general_activity_without_toolbar)

		// Add fragment here
		val transaction = supportFragmentManager.beginTransaction()
		transaction.add(R.id.container, NewLoginFragment(), null)
		transaction.commit()
		// The helper keeps this activity and a dispatcher callback. onActivityResult uses its
		// activity, extraParams, login and callback.
		auth = GoogleLoginHelper(this, ViewDispatcher(this, 8))
	}

	override fun onBackPressed() {
		// Adds a fresh NewLoginFragment on top of the container and resets the flag, so the next
		// back press goes to the else branch.
		if (fragmentShown) {
			fragmentShown = false
			val transaction = supportFragmentManager.beginTransaction()
			transaction.add(R.id.container, NewLoginFragment(), null)
			transaction.commit()
		} else {
			// Back is ignored while a login or reset is in progress, and super is not called, so
			// the system default of finishing does not run.
			if (!loginExecuted && !resetExecuted) {
				finish()
			}
		}
	}

// ===================================================================
// ===========================  NAVIGATION  ==========================
// ===================================================================

	// Back button
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			// Unlike the back key, home finishes whatever loginExecuted and resetExecuted are.
			if (fragmentShown) {
				fragmentShown = false
				val transaction = supportFragmentManager.beginTransaction()
				transaction.add(R.id.container, NewLoginFragment(), null)
				transaction.commit()
			} else
				finish()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (fragmentShown) {
			val eventBus = EventBus.getDefault()
			var event: RegisterGoogleEvent? = null
			if (auth != null) {
				// The email is the account's email for request code 9001. A failed sign-in or any
				// other request code gives an empty string. It stays null only when the account
				// has no email, and then no event is built.
				val email: String? = if (requestCode == 9001) {
					val signInTask = GoogleSignIn.getSignedInAccountFromIntent(data)
					try {
						val account: GoogleSignInAccount? = signInTask.getResult(ApiException::class.java)
						if (account != null) account.email else ""
					} catch (e: ApiException) {
						""
					}
				} else ""
				if (email != null) {
					var googleId: String? = null
					if (auth != null) {
						var id: String? = ""
						// The sign-in result is read again from the same intent to get the account
						// id, and it stays empty if that fails.
						if (requestCode == 9001) {
							val signInTask = GoogleSignIn.getSignedInAccountFromIntent(data)
							try {
								val account: GoogleSignInAccount? = signInTask.getResult(ApiException::class.java)
								if (account != null) {
									id = account.id
								}
							} catch (e: ApiException) {
								// Keep empty id
							}
						}
						googleId = id
					}
					event = RegisterGoogleEvent(email, googleId!!)
				}
			}
			// Sticky posting keeps the event for subscribers that register after this call.
			eventBus.postSticky(event)
		} else {
			val helper = auth
			if (helper != null) {
				val activity = helper.activity
				// Check for the intent for RC_SIGN_IN
				if (requestCode == 9001) {
					// Then, get the sign in task
					val signInTask = GoogleSignIn.getSignedInAccountFromIntent(data)
					try {
						// If an account is found, Google auth was successful
						val account: GoogleSignInAccount? = signInTask.getResult(ApiException::class.java)
						// The whitelabel_id parameter is appended only for a non-default white
						// label.
						val extraParam = if (!PrefsHelper.isDefaultWhiteLabel(activity)) "&whitelabel_id=" + PrefsHelper.getWhiteLabel(activity) else ""
						if (account != null) {
							// Every value is URL-encoded and null fields are sent as empty
							// strings. Example: a missing photo gives photo_url= followed by
							// nothing.
							helper.extraParams =
								"email=" + URLEncoder.encode(account.email ?: "", "UTF-8") + "&google_id=" + URLEncoder.encode(account.id ?: "", "UTF-8") + "&fullname=" + URLEncoder.encode(account.displayName ?: "", "UTF-8") + "&photo_url=" + URLEncoder.encode(account.photoUrl?.toString() ?: "", "UTF-8") + extraParam
							helper.login(false)
						} else {
							// A null account reports an error through the helper's callback
							// instead of logging in.
							helper.callback.showError("Empty google account.", false)
						}
					} catch (e: ApiException) {
						// An ApiException is only logged under the Login tag, and no error is
						// shown to the user.
						val logTree = Logs.tree
						logTree.tag("Login")
						logTree.logError(e)
					}
				}
			}
		}
	}

}
