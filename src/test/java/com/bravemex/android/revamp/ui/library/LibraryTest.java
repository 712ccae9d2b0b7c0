package com.bravemex.android.revamp.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core3.AppUtils;
import app.core3.DownloadQueue;
import app.core3.DownloadServiceConnection;
import app.core3.DownloadUtils;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.LibraryBookFragment;
import com.bravemex.db.LibraryData;
import com.bravemex.model.Member;
import com.bravemex.service.DownloadService;
import com.bravemex.util.MyMember;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** My library: an edition the member downloaded from the stand-in is listed on the library's book tab. */
public class LibraryTest extends StandInTest {

    @Test
    public void bookTabListsTheDownloadedBook() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        Member rina = new Member();
        rina.id = 1001;
        rina.email = "rina@example.com";
        MyMember.login(rina, store.openSession(rina.id, "", "Robolectric"));
        DownloadUtils.database = null;
        AppUtils.updateConnectionStatus();
        DownloadService service = Robolectric.setupService(DownloadService.class);
        new DownloadServiceConnection().onServiceConnected(new ComponentName(app(), DownloadService.class),
                service.onBind(new Intent()));
        List<Intent> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter("com.bravemex.download"));
        LibraryData book = new LibraryData(LibraryData.BOOK);
        book.id = 501;
        book.sku = "BK-501";
        book.title = "BK-501";
        book.thumb_url = server.baseUrl() + "covers/book/501";
        DownloadQueue.startDownload(book, false, false);
        waitFor(() -> !results.isEmpty());
        assertTrue(results.get(0).getBooleanExtra("success", false));

        // Position 2 is the book tab when the member has no institution library.
        Intent intent = new Intent(app(), LibraryActivity.class).putExtra("position", 2);
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        LibraryBookFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LibraryBookFragment) tab = (LibraryBookFragment) f;
        }
        assertEquals(1, tab.getAdapter().getItemCount());
        assertEquals("BK-501", tab.getAdapter().getLibraryDatas().get(0).title);
        TextView title = tab.getBinding().fragLibRecycleView.getChildAt(0).findViewById(R.id.title_view);
        assertEquals("BK-501", title.getText().toString());
    }
}
