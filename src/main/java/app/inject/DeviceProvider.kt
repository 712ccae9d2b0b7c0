/*
 * Serves device configuration and device lists from DeviceService as retried Singles.
 */
package app.inject

import app.data.remote.ConfigDeviceSource
import app.util2.Resource
import rx.RxUtils
import device.DeviceService
import io.reactivex.Single
import javax.inject.Inject

class DeviceProvider @Inject constructor(private val deviceService: DeviceService) : RxUtils(0), ConfigDeviceSource {

    /**
     * Hands back the injected instance itself.
     */
    override fun getDeviceService(): DeviceService = deviceService

    override fun getConfiguration(): Single<Resource<*>> {
        return deviceService.configurationFile.subscribeOnIo().withRetry()
    }

    override fun getDevices(): Single<Resource<*>> {
        // Uses the same helpers as getConfiguration, but withRetry is applied before
        // subscribeOnIo.
        return deviceService.devices.withRetry().subscribeOnIo()
    }
}
