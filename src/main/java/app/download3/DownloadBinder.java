/*
 * Binder that a bound client receives from DownloadService, giving it the service instance
 * directly through getService.
 */
package app.download3;

import android.os.Binder;

import com.bravemex.service.DownloadService;

public final class DownloadBinder extends Binder {

    public final DownloadService service;

    public DownloadBinder(DownloadService service) {
        this.service = service;
    }

    public DownloadService getService() {
        return service;
    }
}
