/*
 * Holds the state of a tabbed library screen: it loads the tab list from the injected repository,
 * remembers the tab at the selected position and turns UI events into LiveData signals.
 * Construction injects dependencies and then dispatches LoadPerpustakaan, whose result feeds the
 * load LiveData and fills list. CurrentPosition events index into that list, so a selection can
 * only resolve to a tab after loading has produced data.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.CollectionSource
import di.InjectionProvider
import app.inject.AlvinorRepository
import app.util2.Resource
import io.reactivex.Single
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PerpustakaanViewModel : BaseViewModel() {

    var currentSelected: PerpustakaanTab?=null;
    var currentPosition:Int = 0;

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    private val _currentPerpustakaanTabLiveData =
        MutableLiveData<PerpustakaanTab?>();
    val currentPerpustakaanLiveData: LiveData<PerpustakaanTab?> get() = _currentPerpustakaanTabLiveData

    private val _loadPerpustakaanTabLiveData = MutableLiveData<Resource<List<PerpustakaanTab>>>();
    val loadPerpustakaanTabLiveData: LiveData<Resource<List<PerpustakaanTab>>> get() = _loadPerpustakaanTabLiveData

    private val _openPerpustakaanSettingLiveData =
        MutableLiveData<PerpustakaanTab?>()
    val openPerpustakaanSettingLiveData: LiveData<PerpustakaanTab?> get() = _openPerpustakaanSettingLiveData

    private val _updateLayoutLiveData = MutableLiveData<Boolean>();
    val updateLayoutLiveData: LiveData<Boolean> get() = _updateLayoutLiveData


    private val _refreshTabLiveData= MutableLiveData<Boolean>();
    val refreshTabLiveData: LiveData<Boolean> get() = _refreshTabLiveData

    /**
     * Last successfully loaded tabs, which CurrentPosition uses to map a position to a tab.
     */
    var list: List<PerpustakaanTab> = emptyList()

    init {
        // Injection has to run before the load event, because LoadPerpustakaan reads the lateinit
        // repository.
        InjectionProvider.getViewModelInjection().inject(this)
        onEvent(PerpustakaanEvent.LoadPerpustakaan)
    }

    fun onEvent(event: PerpustakaanEvent) {
       when(event){

            is PerpustakaanEvent.LoadPerpustakaan -> {
                // getAlvinorData exists only on AlvinorRepository, so the injected source must be
                // that type. When the result has no data, list keeps its previous tabs.
                compositeDisposable.add(((perpustakaanRepository as AlvinorRepository).getAlvinorData() as Single<Resource<List<PerpustakaanTab>>>).subscribeUsing(_loadPerpustakaanTabLiveData){
                    list = it.data?:return@subscribeUsing
                })
            }
            is PerpustakaanEvent.OpenLibraryConfiguration ->{
                // Re-posts whichever tab CurrentPosition last selected, which is null until then.
                _openPerpustakaanSettingLiveData.postValue(_currentPerpustakaanTabLiveData.value)
            }
            PerpustakaanEvent.UpdateLayout -> {
                viewModelScope.launch {
                    // Posts true and then false after 10 ms, so the flag returns to false and the
                    // next UpdateLayout posts a fresh true.
                    _updateLayoutLiveData.postValue(true)
                    delay(10)
                    _updateLayoutLiveData.postValue(false)
                }
            }

            is PerpustakaanEvent.CurrentPosition -> {
                currentPosition = event.position
                // The position one past the last tab maps to no tab; for example, with 3 tabs,
                // position 3 selects null.
                currentSelected = if(event.position == list.size){
                    null
                }else{
                    list[event.position]
                }
                _currentPerpustakaanTabLiveData.postValue(currentSelected)
            }

           PerpustakaanEvent.OnRefreshPerTab -> {
               // Posts true on each refresh request.
               _refreshTabLiveData.postValue(true)
           }
       }

    }


}
