/*
 * Handles a broadcast only by writing an info log entry. It starts and changes nothing else.
 */
package com.bravemex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Restarter extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("Broadcast Listened", "Service tried to stop");
    }
}
