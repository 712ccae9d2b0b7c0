/*
 * Runs one download-queue operation for a single LibraryData, chosen by the action code given at
 * construction: 0 saves its cover, and any other value enqueues it with flags true and false.
 */
package com.bravemex.db;

import app.core3.DownloadQueue;

public final class LibraryDataRunnable implements Runnable {
    public final int action;
    public final LibraryData libraryData;

    public LibraryDataRunnable(LibraryData libraryData, int action) {
        this.action = action;
        this.libraryData = libraryData;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DownloadQueue.saveCover(this.libraryData);
                return;
            default:
                DownloadQueue.enqueue(this.libraryData, true, false);
                return;
        }
    }
}
