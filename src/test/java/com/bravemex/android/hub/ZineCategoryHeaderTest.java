package com.bravemex.android.hub;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.Category;
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The magazine screen's category header follows the picked category through UiStateCollector kind 8. */
public class ZineCategoryHeaderTest extends StandInTest {

    @Test
    public void pickedCategoryShowsItsTitleAndSchoolCategoriesHideTheHeader() throws Exception {
        ZineActivity zines = Robolectric.buildActivity(ZineActivity.class,
                new Intent(app(), ZineActivity.class)).setup().get();
        View header = zines.getBinding().zineCategoryLayout;
        waitFor(() -> header.getVisibility() == View.GONE);

        pick(zines, 77L, "Sains");
        waitFor(() -> header.getVisibility() == View.VISIBLE);
        assertEquals("Sains", zines.getBinding().zineCategoryTitle.getText().toString());

        pick(zines, 1401L, "Sekolah");
        waitFor(() -> header.getVisibility() == View.GONE);
        assertEquals("Sekolah", zines.getBinding().zineCategoryTitle.getText().toString());
    }

    /** Picks a category as the category drawer's list does. */
    private static void pick(ZineActivity zines, long id, String title) {
        Category category = new Category();
        category.setId(id);
        category.setTitle(title);
        zines.onCategorySelected(category);
    }
}
