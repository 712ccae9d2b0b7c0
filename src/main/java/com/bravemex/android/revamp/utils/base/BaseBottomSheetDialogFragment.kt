/*
 * Base for bottom sheets built on a view binding and an MVP presenter. onAttach has the subclass
 * create a presenter and sets the object from get() as its view, and onCreateView inflates the
 * binding through createBinding. onViewCreated then calls setupView, setupData, setupListeners and
 * setupObservers in that order, onStart expands the sheet, and onDestroyView detaches the
 * presenter. onCreateView, onViewCreated, onStart and onResume are final, so subclasses plug in
 * through the abstract hooks and onAttach.
 */
package com.bravemex.android.revamp.utils.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core3.AppUtils
import app.base.BasePresenter
import app.base.MvpPresenter
import app.base.MvpView
import app.base.Supplier

abstract class BaseBottomSheetDialogFragment<T : ViewBinding, E : MvpView, V : MvpPresenter> : BottomSheetDialogFragment(), Supplier {

    lateinit var binding: T

    private var presenter: V? = null
    fun getPresenter(): V {
        // Throws NullPointerException before the first onAttach, because presenter is only
        // assigned there.
        return presenter!!
    }

    /**
     * A new presenter is created on each attach and bound to get(); the cast to E is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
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
        // The cast to T is unchecked, so createBinding must return the binding class the subclass
        // declared as T.
        binding = createBinding(inflater, container) as T
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ?. skips detaching when no presenter was ever created.
        presenter?.detach()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding
    abstract fun createPresenter(): V

    abstract fun setupView()
    abstract fun setupData()
    abstract fun setupListeners()
    abstract fun setupObservers()

    abstract fun getScreenName(): String

    final override fun onResume() {
        super.onResume()
        getScreenName()
    }

    // Opens the sheet fully expanded; on tablets its width is capped
    final override fun onStart() {
        super.onStart()
        // requireView().parent is the sheet container of the Material dialog, and
        // BottomSheetBehavior.from throws IllegalArgumentException if that view carries no
        // BottomSheetBehavior.
        val dialog = requireView().parent as View
        val behavior = BottomSheetBehavior.from(dialog)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (AppUtils.isTablet) {
            // 600 dp is converted to pixels by AppUtils.dpToPx, and phones keep the default width.
            behavior.maxWidth = AppUtils.dpToPx(600f)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupData()
        setupListeners()
        setupObservers()
    }

}
