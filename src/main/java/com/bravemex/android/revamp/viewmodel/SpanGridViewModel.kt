/*
 * Holds whether the tag grid shows two or three columns and tells observers when to redraw it.
 * changeGrid flips the stored span in shared preferences and then posts a fresh Date to
 * updateLayout, so observers should re-read the span when that signal fires. A second stream,
 * layoutGridMenuVisible, says whether the grid menu is shown.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import di.InjectionProvider
import app.prefs.PrefsHelper
import com.bravemex.android.MyApplication
import com.bravemex.android.R
import com.bravemex.android.revamp.utils.base.BaseViewModel
import java.util.Date
import javax.inject.Inject

class SpanGridViewModel : BaseViewModel() {
    @Inject
    lateinit var resources: Resources

    /**
     * Seeded with the construction time, so the first observer gets a value at once; each later
     * post of a new Date counts as a change and passes distinctUntilChanged.
     */
    private val _updateLayout = MutableLiveData<Date>(Date())
    val updateLayout: LiveData<Date> =
        _updateLayout.distinctUntilChanged()

    /**
     * Starts hidden, and distinctUntilChanged drops repeated posts of the same visibility.
     */
    private val _layoutGridMenuVisible = MutableLiveData<Boolean>(false)
    val layoutGridMenuVisible: LiveData<Boolean> =
        _layoutGridMenuVisible.distinctUntilChanged()

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    // Toggles the stored grid span between two and three columns.
    fun changeGrid() {
        // If the application instance or its context is null, the stored span stays as it was, but
        // the layout update below is still posted.
        MyApplication.instance?.applicationContext?.let { context ->
            val spanCount: Int =
                if (PrefsHelper.getSharedPrefs(context).getInt("tag_grid_span", 2) == 2) 3 else 2
            PrefsHelper.getSharedPrefs(context).edit().putInt("tag_grid_span", spanCount).apply()
        }
        _updateLayout.postValue(Date())
    }

    fun layoutGridMenuVisible(value: Boolean) {
        // On tablet resources the menu is always reported hidden, whatever value the caller
        // passes.
        if (resources.getBoolean(R.bool.is_tablet)) _layoutGridMenuVisible.postValue(false)
        else _layoutGridMenuVisible.postValue(value)
    }

    fun setUpdateLayout() {
        _updateLayout.postValue(Date())
    }
}
