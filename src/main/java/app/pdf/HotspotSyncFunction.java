/*
 * Callback tied to one publication's hotspot sync: mode 0 logs an error, and the other modes
 * forward a Resource, together with publicationId, to a static update handler on
 * ConfigurationDeviceViewModel and return whatever that handler returns.
 */
package app.pdf;

import com.bravemex.android.revamp.viewmodel.ConfigurationDeviceViewModel;

import app.util2.Resource;

public final class HotspotSyncFunction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int mode;
    public final int publicationId;

    public HotspotSyncFunction(int publicationId, int mode) {
        this.mode = mode;
        this.publicationId = publicationId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // In this mode obj must be a Throwable; anything else throws ClassCastException
                // here.
                Throwable error = (Throwable) obj;
                logging.Logger.log.e(error, "Parallel remote hotspot sync error for publication " + this.publicationId);
                // The error is reported and kotlin.Unit.INSTANCE is returned instead of rethrowing.
                return kotlin.Unit.INSTANCE;
            case 1:
                return ConfigurationDeviceViewModel.onZineAutoDeleteUpdated(this.publicationId, (Resource) obj);
            case 2:
                return ConfigurationDeviceViewModel.onLoadConnectionUpdated(this.publicationId, (Resource) obj);
            // Mode 3 and any other unlisted value reach the newspaper handler.
            default:
                return ConfigurationDeviceViewModel.onNewspaperAutoDeleteUpdated(this.publicationId, (Resource) obj);
        }
    }
}
