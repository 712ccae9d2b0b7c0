/*
 * Base for dialog fragments backed by a ViewBinding: the subclass supplies an inflater callback
 * plus initViews and setupListeners, and this class wires them into an AlertDialog. onCreateDialog
 * calls onCreateView to build the binding, hands its root to the dialog and then calls
 * onViewCreated, which runs initViews before setupListeners. onStart later sizes the window of the
 * shown dialog.
 */
package com.bravemex.android.revamp.base

import app.core3.AppUtils
import app.util.function.Callback3
import androidx.appcompat.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    /**
     * Throws a NullPointerException if read before onCreateView has set the binding, so subclasses
     * should only touch it from initViews, setupListeners or later.
     */
    val binding: VB
        get() = _binding!!

    /**
     * Invoked as (inflater, parent, false) and must return this fragment's VB binding.
     */
    abstract val bindingInflater: Callback3

    abstract fun initViews()

    abstract fun setupListeners()

    /**
     * Tablets get a 500 dp wide dialog and phones a full-width one. Height wraps content on both.
     * Applied at start, once the dialog exists.
     */
    override fun onStart() {
        super.onStart()
        if (AppUtils.isTablet) {
            dialog?.window?.setLayout(AppUtils.dpToPx(500f), LinearLayout.LayoutParams.WRAP_CONTENT)
        } else {
            dialog?.window?.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val build = AlertDialog.Builder(requireActivity(), 0)
        val inflater = requireActivity().layoutInflater
        // The LinearLayout parent only supplies layout params; with attachToRoot false the view is
        // not added to it.
        val view = onCreateView(inflater, LinearLayout(context), savedInstanceState)
        build.setView(view)
        view?.let {
            onViewCreated(it, savedInstanceState)
        }
        return build.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater.invoke(inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }
}
