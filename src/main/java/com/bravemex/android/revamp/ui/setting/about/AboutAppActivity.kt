/*
 * Shows an about screen with a fixed app name, version and build above a list filled by
 * AboutAppAdapter. The activity passes itself to the adapter as a ResultCallback, and onResult
 * opens VersionActivity with a fade, ignoring the data it receives.
 */
package com.bravemex.android.revamp.ui.setting.about

import aboutlist.AboutAppAdapter
import android.content.Intent
import android.os.Bundle
import app.core3.AppUtils
import app.ui.base.BaseActivity
import welbetec.listener.ResultCallback
import app.binding.AboutAppBinding
import com.bravemex.android.setting.VersionActivity

class AboutAppActivity : BaseActivity(), ResultCallback {
    /**
     * The binding is lazy and is first inflated when setContentView reads binding.root in
     * onCreate.
     */
    val binding: AboutAppBinding by lazy {
        AboutAppBinding.inflate(layoutInflater)
    }

    val adapter: AboutAppAdapter by lazy {
        AboutAppAdapter(this@AboutAppActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.appName.text = "Sample Viewer"
        binding.versionName.text = "Versi 2.5.11"
        binding.buildName.text = "Build 122"

        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onResult(data: Any?) {
        AppUtils.startActivityWithFade(this, Intent(this, VersionActivity::class.java))
    }
}
