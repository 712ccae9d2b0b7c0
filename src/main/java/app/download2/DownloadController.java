package app.download2;

import welbetec.listener.DownloadFinishListener;

public final class DownloadController {

    // No listener is kept; the getter always returns null and the setter ignores its argument.
    public final DownloadFinishListener getDownloadOnFinishListener() {
        return null;
    }

    public final void setDownloadOnFinishListener(DownloadFinishListener listener) {
    }
}
