package app.pdf;

import io.reactivex.functions.Action;
import logging.Logger;

/**
 * Its only effect is to pass a completion message naming publicationId to the debug log.
 */
public final class SyncCompletedAction implements Action {
    public final int publicationId;

    public SyncCompletedAction(int publicationId) {
        this.publicationId = publicationId;
    }

    @Override
    public final void run() {
        Logger.INSTANCE.d("Parallel remote hotspot sync completed for publication " + this.publicationId);
    }
}
