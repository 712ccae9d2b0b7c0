package com.bravemex.android.revamp.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.ui.base.BaseActivity
import com.bravemex.android.R

/**
 * Lets the member correct the e-mail that is being verified: the field starts from the current
 * e-mail, and saving hands the new one back to the caller as the "email" result extra.
 */
class ChangeEmailActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context, email: String): Intent =
            Intent(context, ChangeEmailActivity::class.java).putExtra("email", email)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_email)
        val editEmail = findViewById<EditText>(R.id.edit_email)
        editEmail.setText(intent.getStringExtra("email"))
        findViewById<Button>(R.id.button_save).setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("email", editEmail.text.toString().trim()))
            finish()
        }
    }
}
