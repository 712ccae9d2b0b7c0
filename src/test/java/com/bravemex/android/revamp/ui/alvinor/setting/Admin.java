/*
 * Shared helpers for the settings tests. open signs in member 1003, then builds, starts and shows
 * the given screen with the intent supplied. row returns the view holder at an adapter position,
 * which is null if that row has not been laid out.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.StandInTest;
import org.robolectric.Robolectric;
import stubs.server.Store;

/** Budi (1003), library 701's administrator, signed in (MyMember), opens a screen. */
final class Admin {
    static <T extends Activity> T open(Store store, Class<T> screen, Intent intent) {
        StandInTest.signIn(store, 1003, null);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }
}
