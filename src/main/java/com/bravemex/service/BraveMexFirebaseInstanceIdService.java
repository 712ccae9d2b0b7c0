/*
 * Receives each refreshed Firebase messaging token, lets the superclass handle it first, then
 * posts an ActionRunnable carrying the token and this service to the main thread's looper.
 */
package com.bravemex.service;

import app.callbacks.ActionRunnable;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;

public class BraveMexFirebaseInstanceIdService extends FirebaseMessagingService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(13, this, token));
    }
}
