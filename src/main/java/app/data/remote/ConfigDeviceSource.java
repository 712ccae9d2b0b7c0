/*
 * Declares Rx Single lookups for configuration and devices, and exposes a device service.
 */
package app.data.remote;

import app.util2.Resource;

import io.reactivex.Single;

public interface ConfigDeviceSource {

    Single<Resource> getConfiguration();

    Single<Resource> getDevices();

    device.DeviceService getDeviceService();

}
