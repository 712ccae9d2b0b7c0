// Placeholder until HUB brings app/download/DownloadReceiver.kt
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadReceiver extends BroadcastReceiver {
    public DownloadReceiver(Object target, int kind) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
