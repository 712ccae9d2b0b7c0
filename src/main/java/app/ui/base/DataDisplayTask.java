/*
 * Runnable that opens the PDF reader for one stored library item from the host's activity; every
 * mode value makes the same call, with 0 and false as its last two arguments.
 */
package app.ui.base;

import app.core3.AppUtils;

import com.bravemex.db.LibraryData;

public final class DataDisplayTask implements Runnable {
    public final int mode;
    public final BaseActivity host;
    public final LibraryData data;

    public DataDisplayTask(BaseActivity host, LibraryData data, int mode) {
        this.mode = mode;
        this.host = host;
        this.data = data;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                AppUtils.openPdfReader(host.getActivity(), data, 0, false);
                break;
            default:
                AppUtils.openPdfReader(host.getActivity(), data, 0, false);
                break;
        }
    }
}
