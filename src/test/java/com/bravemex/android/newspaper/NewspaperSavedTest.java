package com.bravemex.android.newspaper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.newspaper.fragment.NewspaperBookmarkFragment;
import com.bravemex.model.Member;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.util.MyMember;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An edition's Saved tab against the stand-in: its Bookmark page lists the member's saved articles of that publisher. */
public class NewspaperSavedTest extends StandInTest {

    @Test
    public void bookmarkTabListsTheMembersSavedArticles() throws Exception {
        Member rina = new Member();
        rina.id = 1001;
        MyMember.login(rina, store.openSession(rina.id, "", "Robolectric"));
        JsonArray saved = new JsonArray();
        saved.add(3011);
        store.member(1001).add("ns_bookmarks", saved);
        Intent intent = new Intent(app(), NewspaperDetailNavActivity.class).putExtra("nsd_extra_ns_id", 303L);
        NewspaperDetailNavActivity activity = Robolectric.buildActivity(NewspaperDetailNavActivity.class, intent).setup().get();
        waitFor(() -> activity.detailFragment != null && activity.detailFragment.newspaper.publisher != null);

        activity.bottomNav.setSelectedItemId(R.id.action_item4);
        waitFor(() -> activity.savedFragment != null && activity.savedFragment.viewPager != null);
        activity.savedFragment.viewPager.setCurrentItem(1, false);
        NewspaperBookmarkFragment bookmarks = (NewspaperBookmarkFragment) activity.savedFragment.fragments.get(1);
        waitFor(() -> bookmarks.bookmarks != null && bookmarks.bookmarks.size() == 1);
        assertEquals(3011, ((NewspaperBookmark) bookmarks.bookmarks.get(0)).getArticle_id());
    }
}
