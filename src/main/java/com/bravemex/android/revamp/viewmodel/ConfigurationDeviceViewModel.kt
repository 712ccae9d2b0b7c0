/*
 * Manages the account's registered devices and device-related settings. On construction it injects
 * the device source and starts loading both the device list and a configuration file, and each
 * reply lands in its own live data. The device list is also copied into devices, which the phone
 * and tablet removal calls search, so those calls act only after a load has returned data. The
 * three update calls send a status to the service and, on a SUCCESS reply, store that status in
 * shared preferences under a per-setting key. The companion object holds the same store-on-success
 * rule as static functions that take the reply directly.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.MyApplication
import com.bravemex.android.revamp.entity.Devices
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import javax.inject.Inject
import app.prefs.PrefsHelper
import app.data.remote.ConfigDeviceSource
import app.util2.Resource
import io.reactivex.Single
import app.util2.ResourceStatus
import rx.applyDefault
import rx.observeOnMain
import rx.subscribeOnIo

class ConfigurationDeviceViewModel : BaseViewModel() {
    @Inject
    lateinit var deviceRepository: ConfigDeviceSource

    private val _configurationFileLiveData = MutableLiveData<Resource<String>>()

    private val _loadDeviceLiveData by lazy { MutableLiveData<Resource<List<Devices>>>() }

    private val _removeDeviceLiveData by lazy { MutableLiveData<Resource<Any>>() }

    private val _textDeviceLiveData by lazy { MutableLiveData<Resource<String>>() }

    val configurationFileLiveData: LiveData<Resource<String>> get() = _configurationFileLiveData
    val loadDeviceLiveData: MutableLiveData<Resource<List<Devices>>> get() = _loadDeviceLiveData
    val removeDeviceLiveData: MutableLiveData<Resource<Any>> get() = _removeDeviceLiveData
    val textDeviceLiveData: MutableLiveData<Resource<String>> get() = _textDeviceLiveData

    init {
        InjectionProvider.viewModelInjection.inject(this)
        // Injection must come first because both loads read deviceRepository. Every instance
        // issues the two requests as soon as it is created.
        loadDevices()
        loadConfigurationFile()
    }

    /**
     * Starts empty. The loadDevices callback replaces it whenever a reply carries data, and a
     * reply without data keeps the previous list.
     */
    var devices = emptyList<Devices>()

    private fun loadConfigurationFile() {
        compositeDisposable.add(
            (deviceRepository.getConfiguration() as Single<Resource<String>>)
                .subscribeUsing(_configurationFileLiveData)
        )
    }

    /**
     * Returns the result of CompositeDisposable.add, which is false when the set was already
     * disposed; in that case the new subscription is disposed instead of kept.
     */
    private fun loadDevices(): Boolean {
        return compositeDisposable.add(
            (deviceRepository.getDevices() as Single<Resource<List<Devices>>>)
                .subscribeUsing(_loadDeviceLiveData) { resource ->
                    resource.data?.let {
                        devices = it
                    }
                }
        )
    }

    private fun textDevice(): Boolean {
        return compositeDisposable.add(
            deviceRepository.deviceService.textDevice
                .subscribeOnIo()
                .observeOnMain()
                .subscribeUsing(_textDeviceLiveData)
        )
    }

    /**
     * Sends a removal only for the first cached entry of type 1. With no devices loaded or no
     * phone among them, nothing is sent and removeDeviceLiveData is left unchanged.
     */
    fun removeDevicePhone() {
        // device type 1: phone
        devices.firstOrNull { it.type == 1 }?.let {
            compositeDisposable.add(
                deviceRepository.deviceService.removeDevice(id = it.id)
                    .subscribeOnIo()
                    .applyDefault()
                    .subscribeUsing(_removeDeviceLiveData)
            )
        }
    }

    /**
     * Same as removeDevicePhone for the first entry of type 2, reporting through the same
     * removeDeviceLiveData.
     */
    fun removeDeviceTablet() {
        // device type 2: tablet
        devices.firstOrNull { it.type == 2 }?.let {
            compositeDisposable.add(
                deviceRepository.deviceService.removeDevice(id = it.id)
                    .subscribeOnIo()
                    .applyDefault()
                    .subscribeUsing(_removeDeviceLiveData)
            )
        }
    }

    /**
     * Sends status to the server. The stored setting changes only after a SUCCESS reply: status 1
     * with SUCCESS stores 1 under tag_config_auto_download, while any other reply status keeps the
     * previous value.
     */
    fun updateLoadConnection(status: Int): Boolean {
        return compositeDisposable.add(
            deviceRepository.deviceService.updateLoadConnection(status)
                .applyDefault()
                .subscribeOnIo()
                .subscribe { resource ->
                    if (resource.status == ResourceStatus.SUCCESS) {
                        val context = MyApplication.holder.coreComponent.context()
                        // Opens the private preferences file on first use and keeps it in
                        // PrefsHelper, so later writes reuse it.
                        if (PrefsHelper.preferences == null) {
                            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                        }
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        PrefsHelper.preferences!!.edit()
                            .putInt("tag_config_auto_download", status)
                            .apply()
                    }
                }
        )
    }

    /**
     * Same flow as updateLoadConnection, storing under tag_config_auto_delete_newspaper.
     */
    fun updateNewspaperAutoDelete(status: Int): Boolean {
        return compositeDisposable.add(
            deviceRepository.deviceService.updateNewspaperAutoDelete(status)
                .applyDefault()
                .subscribeOnIo()
                .subscribe { resource ->
                    if (resource.status == ResourceStatus.SUCCESS) {
                        val context = MyApplication.holder.coreComponent.context()
                        if (PrefsHelper.preferences == null) {
                            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                        }
                        PrefsHelper.preferences!!.edit()
                            .putInt("tag_config_auto_delete_newspaper", status)
                            .apply()
                    }
                }
        )
    }

    /**
     * Same flow as updateLoadConnection, storing under tag_config_auto_delete_zine.
     */
    fun updateZineAutoDelete(status: Int): Boolean {
        return compositeDisposable.add(
            deviceRepository.deviceService.updateZineAutoDelete(status)
                .applyDefault()
                .subscribeOnIo()
                .subscribe { resource ->
                    if (resource.status == ResourceStatus.SUCCESS) {
                        val context = MyApplication.holder.coreComponent.context()
                        if (PrefsHelper.preferences == null) {
                            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                        }
                        PrefsHelper.preferences!!.edit()
                            .putInt("tag_config_auto_delete_zine", status)
                            .apply()
                    }
                }
        )
    }

    companion object {
        /** The replies of updateZineAutoDelete, updateLoadConnection and updateNewspaperAutoDelete: the status is kept once the server reports SUCCESS. */
        @JvmStatic
        fun onZineAutoDeleteUpdated(status: Int, resource: Resource<*>): Any = saveOnSuccess("tag_config_auto_delete_zine", status, resource)

        @JvmStatic
        fun onLoadConnectionUpdated(status: Int, resource: Resource<*>): Any = saveOnSuccess("tag_config_auto_download", status, resource)

        @JvmStatic
        fun onNewspaperAutoDeleteUpdated(status: Int, resource: Resource<*>): Any = saveOnSuccess("tag_config_auto_delete_newspaper", status, resource)

        /**
         * Shared body of the three static callbacks: writes status under key only on SUCCESS, and
         * returns Unit for every reply status.
         */
        private fun saveOnSuccess(key: String, status: Int, resource: Resource<*>): Any {
            if (resource.status == ResourceStatus.SUCCESS) {
                val context = MyApplication.holder.coreComponent.context()
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                PrefsHelper.preferences!!.edit().putInt(key, status).apply()
            }
            return Unit
        }
    }
}
