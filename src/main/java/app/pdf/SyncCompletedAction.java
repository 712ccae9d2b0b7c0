package app.pdf;

import io.reactivex.functions.Action;

/**
 * Its only effect is to pass a completion message naming publicationId to z6.c_2.a.b.
 */
public final class SyncCompletedAction implements Action {
    public final int publicationId;

    public SyncCompletedAction(int publicationId) {
        this.publicationId = publicationId;
    }

    @Override
    public final void run() {
        z6.c_2.a.b("Parallel remote hotspot sync completed for publication " + this.publicationId);
    }
}
