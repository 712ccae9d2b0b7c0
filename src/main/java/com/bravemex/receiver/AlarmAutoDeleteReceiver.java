/*
 * Handles a broadcast by asking the library service to delete editions, but only for a logged-in
 * member. The request is subscribed on the IO scheduler, its results are delivered on the
 * computation scheduler, and an ErrorLoggingObserver receives them. onReceive returns right after
 * subscribing, without waiting for the request to finish.
 */
package com.bravemex.receiver;

import app.core.Utils2;

import app.util2.ErrorLoggingObserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.library.data.LibraryApi;

import com.bravemex.util.MyMember;

import io.reactivex.schedulers.Schedulers;

public final class AlarmAutoDeleteReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!MyMember.isLoggedIn()) {
            return;
        }
        if (context != null) {
            LibraryApi libraryApi = (LibraryApi) Utils2.createServiceInstance(LibraryApi.class, "create(...)");

            libraryApi.deleteEdition()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(new ErrorLoggingObserver());

        }
    }
}
