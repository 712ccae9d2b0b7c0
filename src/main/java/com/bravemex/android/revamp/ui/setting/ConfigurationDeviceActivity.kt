/*
 * Lets the member change device settings through three dropdown lists and two device buttons. Each
 * list gets its own adapter, built lazily from a string-array resource, and its own
 * ConfigSpinnerListener number. Results come back through three view model live data: the
 * configuration, the device list and device removal. The first two go through
 * ConfigurationStateHandler numbers 0 and 1, and the last is shown here as a toast.
 */
package com.bravemex.android.revamp.ui.setting

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import app.binding.ConfigurationDeviceBinding
import app.ui.base.BaseActivity
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.ConfigurationDeviceViewModel
import ui.setting.ConfigActionListener
import ui.setting.ConfigSpinnerListener
import ui.setting.ConfigurationObserver
import ui.setting.ConfigurationStateHandler

/**
 * The member's device settings: auto-delete of newspapers and zines and the auto-download
 * connection (each choice is sent as its position), and the registered phone and tablet, each
 * removable after a prompt.
 */
class ConfigurationDeviceActivity : BaseActivity() {

    companion object {
        const val requestCode = 0
        const val defaultValue = 0
    }

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use finds the
     * views on screen.
     */
    val binding by lazy { ConfigurationDeviceBinding.inflate(layoutInflater) }

    val viewModel: ConfigurationDeviceViewModel by viewModels()

    /**
     * Each adapter is built on first use from its string array, with one plain list row per entry.
     */
    val adapterSpinnerNs by lazy { choices(R.array.auto_delete_newspaper_choices) }
    val adapterSpinnerZine by lazy { choices(R.array.auto_delete_zine_choices) }
    val adapterSpinnerAutoDownload by lazy { choices(R.array.connections_choices) }

    private fun choices(array: Int): ArrayAdapter<CharSequence> =
        ArrayAdapter.createFromResource(this, array, android.R.layout.simple_list_item_1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ConfigActionListener(this, 0))
        binding.btnDevice1.setOnClickListener(ConfigActionListener(this, 1))
        binding.btnDevice2.setOnClickListener(ConfigActionListener(this, 2))

        // Each list gets its adapter and then its item listener; the listener numbers 0, 1 and 2
        // each belong to one list.
        binding.spinnerZine.setAdapter(adapterSpinnerZine)
        binding.spinnerZine.onItemClickListener = ConfigSpinnerListener(this, 0)
        binding.spinnerNs.setAdapter(adapterSpinnerNs)
        binding.spinnerNs.onItemClickListener = ConfigSpinnerListener(this, 1)
        binding.spinnerAutoDownload.setAdapter(adapterSpinnerAutoDownload)
        binding.spinnerAutoDownload.onItemClickListener = ConfigSpinnerListener(this, 2)

        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        viewModel.configurationFileLiveData.observe(this, ConfigurationObserver(ConfigurationStateHandler(this, 0)))
        viewModel.loadDeviceLiveData.observe(this, ConfigurationObserver(ConfigurationStateHandler(this, 1)))
        // A removal answers with the server's message; the list shows the change when next loaded.
        viewModel.removeDeviceLiveData.observe(this) {
            // An empty message shows no toast, and the device list is not reloaded here.
            if (it.message.isNotEmpty()) Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        }
    }
}
