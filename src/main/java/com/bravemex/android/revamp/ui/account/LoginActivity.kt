/*
 * Shows LoginFragment inside a container layout without a toolbar; the activity holds no logic of
 * its own.
 */
package com.bravemex.android.revamp.ui.account

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import app.binding.RootOnlyBinding
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.account.login.LoginFragment

class LoginActivity : AppCompatActivity() {
    /**
     * Inflates the layout by hand and fails at once, naming the container's resource, if the
     * container view is missing, so the fragment transaction in onCreate always has its target;
     * the root must be a ConstraintLayout.
     */
    val binding: RootOnlyBinding by lazy {
        val view = layoutInflater.inflate(R.layout.general_activity_without_toolbar, null, false)
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.container) == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        RootOnlyBinding(view as ConstraintLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportFragmentManager.commit {
            add(R.id.container, LoginFragment())
        }
    }
}
