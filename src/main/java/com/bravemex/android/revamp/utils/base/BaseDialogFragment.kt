/*
 * Base for dialog fragments built on a view binding and an MVP presenter. onAttach creates the
 * presenter and sets its view from get(), onCreateView inflates the binding through createBinding,
 * onViewCreated runs setupView then setupData, and onDestroyView detaches the presenter. Unlike
 * the fragment and bottom-sheet bases, onAttach is final here and there are no listener or
 * observer hooks.
 */
package com.bravemex.android.revamp.utils.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.base.BasePresenter
import app.base.MvpPresenter
import app.base.MvpView
import app.base.Supplier

abstract class BaseDialogFragment<T : ViewBinding, E : MvpView, V : MvpPresenter> : DialogFragment(), Supplier {

    lateinit var binding: T

    private var presenter: V? = null
    fun getPresenter(): V {
        // Non-null only from the first onAttach onward, and calling it earlier throws
        // NullPointerException.
        return presenter!!
    }

    /**
     * Final here: a new presenter is created on each attach and bound to get(); the cast to
     * E is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = createPresenter()
        val supplier = get() as E
        (presenter as BasePresenter).view = supplier
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and filled only here, so reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = createBinding(inflater, container) as T
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detach()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding
    abstract fun createPresenter(): V

    abstract fun setupView()
    abstract fun setupData()

    abstract fun getScreenName(): String

    final override fun onResume() {
        super.onResume()
        getScreenName()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupData()
    }

}
