/*
 * Exercises the magazine screen's category drawer and the header above its list. pickGayaHidup
 * clicks a parent row and waits for its child row to appear. It clicks the child and waits for the
 * header to show. The tests then pick another category directly or switch tabs, and check the
 * header's visibility and title. row scans only the drawer's current child views and returns null
 * until a matching row is laid out, which is why every lookup is wrapped in waitFor.
 */
package com.bravemex.android.dispatch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.Category;
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity;

import org.junit.Test;

/**
 * The magazine screen's category drawer: a row click goes through ActionClickListener kind 20 to
 * the screen, and the header follows the picked category through UiStateCollector kind 8.
 */
public class ZineCategoryHeaderTest extends StandInTest {

    @Test
    public void pickedCategoryTitlesTheHeaderAndGeneralCategoriesHideIt() throws Exception {
        ZineActivity zines = launchWithDisplay(ZineActivity.class, new Intent(app(), ZineActivity.class));
        View header = pickGayaHidup(zines);
        assertEquals("Gaya Hidup", zines.getBinding().zineCategoryTitle.getText().toString());

        Category school = new Category();
        school.setId(1401L);
        school.setTitle("Sekolah");
        // The category is built in the test and handed straight to onCategorySelected, bypassing
        // the drawer. The header then hides, yet its title still changes to the new category.
        zines.onCategorySelected(school);
        waitFor(() -> header.getVisibility() == View.GONE);
        assertEquals("Sekolah", zines.getBinding().zineCategoryTitle.getText().toString());
    }

    @Test
    public void pickedCategoryHeaderComesBackWithTheTimelineTab() throws Exception {
        ZineActivity zines = launchWithDisplay(ZineActivity.class, new Intent(app(), ZineActivity.class));
        View header = pickGayaHidup(zines);

        // The favourites tab hides the header; the timeline tab shows the picked category's again.
        assertEquals(zines.getString(R.string.timeline), zines.getBinding().tabZine.getTabAt(0).getText().toString());
        // The hide on tab 1 is asserted with no wait, while showing the header again on tab 0
        // needs waitFor.
        zines.getBinding().tabZine.getTabAt(1).select();
        assertEquals(View.GONE, header.getVisibility());
        zines.getBinding().tabZine.getTabAt(0).select();
        waitFor(() -> header.getVisibility() == View.VISIBLE);
        assertEquals("Gaya Hidup", zines.getBinding().zineCategoryTitle.getText().toString());
    }

    /** A category with children opens them; a leaf is picked, and its header shows. */
    private static View pickGayaHidup(ZineActivity zines) throws InterruptedException {
        RecyclerView drawer = zines.getBinding().rvCategory;
        waitFor(() -> row(drawer, "Umum") != null);
        row(drawer, "Umum").performClick();
        waitFor(() -> row(drawer, "Gaya Hidup") != null);
        row(drawer, "Gaya Hidup").performClick();
        View header = zines.getBinding().zineCategoryLayout;
        waitFor(() -> header.getVisibility() == View.VISIBLE);
        return header;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the title with the CharSequence from getText without first
            // converting it to a String.
            if (title.contentEquals(((TextView) row.findViewById(R.id.rc_category_title)).getText())) return row;
        }
        return null;
    }
}
