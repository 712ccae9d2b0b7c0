package com.bravemex.android.revamp.ui.alvinor.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.StandInTest;
import org.robolectric.Robolectric;

/** Library screens as the administrator of libraries 701 and 702, Admin Perpustakaan (1003), sees them. */
abstract class AlvinorAdminTest extends StandInTest {

    /** Signed in as the administrator, the screen started with the extras its caller sends. */
    <T extends android.app.Activity> T open(Class<T> screen, Intent extras) {
        signIn(store, 1003, null);
        return Robolectric.buildActivity(screen, new Intent(app(), screen).putExtras(extras)).setup().get();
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
