/*
 * Drives scroll-related UI flags with timed coroutines on viewModelScope. onScrolling raises
 * doOnTop and lowers it 2 seconds after the latest call, because each call cancels the previous
 * parentJob. goToTop pulses goToTop true for one second and then clears all three flags. isOnTop
 * cancels the pending scroll job, pulses isOnTop for 200 ms, and then clears everything.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.bravemex.android.revamp.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScrollViewModel : BaseViewModel() {
    var parentJob: Job? = null

    private val _doOnTopLiveData : MutableLiveData<Boolean> = MutableLiveData(false)
    val doOnTopLiveData : LiveData<Boolean> = _doOnTopLiveData

    val isOnTopLiveData : MutableLiveData<Boolean> = MutableLiveData()

    private val _goToTopLiveData : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * With distinctUntilChanged, observers see goToTop only when its value changes, so a repeated
     * true during a pulse does not fire again.
     */
    val goToTopLiveData : LiveData<Boolean> = _goToTopLiveData.distinctUntilChanged()

    val runnable = Runnable {
        _doOnTopLiveData.postValue(true)
    }

    fun onScrolling() {
        parentJob?.cancel()
        parentJob = viewModelScope.launch(Dispatchers.Main) {
            if (!(_doOnTopLiveData.value ?: false)) {
                _doOnTopLiveData.postValue(true)
            }
            delay(2000)
            _doOnTopLiveData.postValue(false)
        }
    }

    fun goToTop() {
        viewModelScope.launch {
            _goToTopLiveData.postValue(true)
            delay(1000)
            _goToTopLiveData.postValue(false)
            isOnTopLiveData.postValue(false)
            _doOnTopLiveData.postValue(false)
        }
    }

    fun isOnTop() {
        viewModelScope.launch {
            parentJob?.cancel()
            isOnTopLiveData.postValue(true)
            delay(200)
            isOnTopLiveData.postValue(false)
            _doOnTopLiveData.postValue(false)
            _goToTopLiveData.postValue(false)
        }
    }
}
