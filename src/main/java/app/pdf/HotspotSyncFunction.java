package app.pdf;

import com.bravemex.android.revamp.viewmodel.ConfigurationDeviceViewModel;

import app.util2.Resource;

public final class HotspotSyncFunction implements L5.c_2 {
    public final int mode;
    public final int publicationId;

    public HotspotSyncFunction(int publicationId, int mode) {
        this.mode = mode;
        this.publicationId = publicationId;
    }

    /**
     * Mode 0 expects a Throwable; other modes expect a Resource. A mismatched obj fails with
     * ClassCastException. Every mode above 2 reaches the newspaper auto-delete handler.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable error = (Throwable) obj;
                z6.c_2.a.e(error, "Parallel remote hotspot sync error for publication " + this.publicationId);
                // The error is reported and y5.A_2.a is returned instead of rethrowing.
                return y5.A_2.a;
            case 1:
                return ConfigurationDeviceViewModel.onZineAutoDeleteUpdated(this.publicationId, (Resource) obj);
            case 2:
                return ConfigurationDeviceViewModel.onLoadConnectionUpdated(this.publicationId, (Resource) obj);
            default:
                return ConfigurationDeviceViewModel.onNewspaperAutoDeleteUpdated(this.publicationId, (Resource) obj);
        }
    }
}
