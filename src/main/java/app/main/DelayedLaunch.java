/*
 * Runs a deferred startup step for an AppLoader. Kind 0 checks the connection and either starts
 * the version check or switches to the offline screen; any other kind routes the launch intent
 * directly.
 */
package app.main;

import android.content.Intent;

import com.bravemex.android.AppLoader;
import com.bravemex.android.OfflineActivity;

import app.core3.AppUtils;

public final class DelayedLaunch implements Runnable {

    public final int kind;
    public final AppLoader loader;

    public DelayedLaunch(AppLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void run() {
        AppLoader loader1 = loader;
        switch (kind) {
            case 0: {
                if (AppUtils.updateConnectionStatus() == 1) {
                    loader1.checkVersion();
                } else {
                    Intent intent = new Intent(loader1, OfflineActivity.class);
                    // Clearing the task together with NEW_TASK leaves the offline screen as the
                    // only activity, so back does not return to the loader.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtils.startActivityWithFade(loader1, intent);
                }
                break;
            }
            default: {
                loader1.routeIntent();
            }
        }

    }
}
