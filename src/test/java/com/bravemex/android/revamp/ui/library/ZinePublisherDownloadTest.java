package com.bravemex.android.revamp.ui.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.entity.Publisher;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The zine download catalogue lists the stand-in's zine publishers; a tap asks for that publisher's editions. */
public class ZinePublisherDownloadTest extends StandInTest {

    @Test
    public void publishersAreListedAndATapOpensTheirEditions() throws Exception {
        DownloadEditionTest.signInAndBind(store, new ArrayList<>());
        LibraryZinePublisherDownloadActivity screen = Robolectric.buildActivity(LibraryZinePublisherDownloadActivity.class).setup().get();
        waitFor(() -> screen.adapterData.getItemCount() == 2);
        assertEquals("Majalah Kita", screen.adapterData.getPublisherLibrary().get(0).getName());

        RecyclerView list = screen.findViewById(R.id.recycler_view_library);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        Publisher chosen = shadowOf(screen).getNextStartedActivity().getParcelableExtra("extra_data");
        assertEquals(14, chosen.getId());
    }
}
