package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity;
import org.robolectric.Robolectric;

/** Library screens as the administrator of libraries 701 and 702, Admin Perpustakaan (1003), sees them. */
abstract class AlvinorAdminTest extends StandInTest {

    /** Signed in as the administrator, the screen started with the extras its caller sends. */
    <T extends android.app.Activity> T open(Class<T> screen, Intent extras) {
        signIn(store, 1003, null);
        return Robolectric.buildActivity(screen, new Intent(app(), screen).putExtras(extras)).setup().get();
    }

    /** Signed in as the member, my memberships as the library home's menu opens them, loaded. */
    AlvinorSettingListActivity memberships(long member) throws InterruptedException {
        signIn(store, member, null);
        AlvinorActivity home = Robolectric.buildActivity(AlvinorActivity.class, new Intent(app(), AlvinorActivity.class)).setup().get();
        home.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_account, 0);
        AlvinorSettingListActivity list = Robolectric.buildActivity(AlvinorSettingListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> list.getMembershipAdapter().getItemCount() > 0);
        return list;
    }

    /** What the administrator's tap on a library among my memberships opens. */
    Intent tapMembership(long library) throws InterruptedException {
        AlvinorSettingListActivity list = memberships(1003);
        RecyclerView rows = laidOut(list.getBinding().membershipList);
        for (int i = 0; i < list.getMembershipAdapter().getItemCount(); i++) {
            if (list.getMembershipAdapter().getData().get(i).getLibraryId() == library) rows.getChildAt(i).performClick();
        }
        return shadowOf(list).getNextStartedActivity();
    }

    /** The rows a list shows, laid out. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
