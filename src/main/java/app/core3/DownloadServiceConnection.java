/*
 * Puts the download service into DownloadQueue's static fields: on connect it stores the service
 * from a DownloadBinder and sets bound; on disconnect it clears only the bound flag and keeps the
 * service reference.
 */
package app.core3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.download3.DownloadBinder;

import logging.Logger;

public final class DownloadServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName className, IBinder serv) {
        // A binder of any other type is logged, and DownloadQueue is left as it was.
        if (serv instanceof DownloadBinder) {
            try {
                DownloadQueue.service = ((DownloadBinder)serv).getService();
                DownloadQueue.bound = true;
            }
            catch (ClassCastException e) {
            }
        }
        else {
            final Object[] args = { serv };
            Logger.instance.error("Invalid type of DownloadService.MyBinder=%s", args);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        DownloadQueue.bound = false;
    }
}
