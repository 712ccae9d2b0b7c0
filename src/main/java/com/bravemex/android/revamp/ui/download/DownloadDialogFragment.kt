/*
 * Registers two DownloadReceivers with LocalBroadcastManager on attach, one for each action, and
 * unregisters both on detach. The view binding is created separately in onCreateView.
 */
package com.bravemex.android.revamp.ui.download

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.DownloadDialogBinding
import app.download2.DownloadReceiver
import welbetec.listener.DownloadFinishListener

/**
 * Follows a newspaper download: its bar moves with the "com.bravemex.progress" broadcasts, and it
 * closes once a "com.bravemex.download" broadcast reports the edition complete (see [DownloadReceiver]).
 */
class DownloadDialogFragment : DialogFragment() {
    /**
     * This is null until onCreateView runs.
     */
    var binding: DownloadDialogBinding? = null
    private val progressReceiver = DownloadReceiver(this, 0)
    private val downloadReceiver = DownloadReceiver(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DownloadDialogBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * The receivers stay registered from attach to detach. That span starts before the view
     * exists, so binding can still be null while they are registered.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        LocalBroadcastManager.getInstance(context).registerReceiver(progressReceiver, IntentFilter("com.bravemex.progress"))
        LocalBroadcastManager.getInstance(context).registerReceiver(downloadReceiver, IntentFilter("com.bravemex.download"))
    }

    override fun onDetach() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(progressReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(downloadReceiver)
        super.onDetach()
    }

    /**
     * As a companion property, this listener is shared by every instance of the dialog and
     * outlives each one.
     */
    companion object {
        /** Told when a download the dialog follows has finished. */
        @JvmStatic
        var downloadOnFinishListener: DownloadFinishListener? = null
    }
}
