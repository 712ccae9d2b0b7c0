/*
 * Opens the about screen from the settings hub and checks its version and build labels. It lays
 * out the menu list so that its rows exist, then taps the first row. It follows the activity that
 * tap starts and checks that the licence text turns visible under a visible title.
 */
package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.setting.about.AboutAppActivity;
import com.bravemex.android.setting.VersionActivity;

import org.junit.Test;

/** The about screen as the settings' "Versi" opens it: the app's version and build, and its legal menu, whose
 * licence entry shows the server's licence. */
public class AboutAppTest extends HubTest {

    @Test
    public void showsVersionBuildAndTheLegalMenuWhoseLicenceShowsTheServersText() throws Exception {
        AboutAppActivity a = open(h -> h.openVersion(null), AboutAppActivity.class);
        assertEquals("Versi 2.5.11", a.getBinding().versionName.getText().toString());
        assertEquals("Build 122", a.getBinding().buildName.getText().toString());
        // A list that was never measured and laid out has no child views, so the row count and the
        // tap below need these two calls first.
        a.getBinding().recyclerView.measure(0, 0);
        a.getBinding().recyclerView.layout(0, 0, 480, 800);
        assertEquals(3, a.getBinding().recyclerView.getChildCount());

        assertEquals("Lisensi", ((TextView) a.getBinding().recyclerView.getChildAt(0)).getText().toString());
        a.getBinding().recyclerView.getChildAt(0).performClick();
        assertEquals(VersionActivity.class.getName(), shadowOf(app()).peekNextStartedActivity().getComponent().getClassName());
        VersionActivity version = next(VersionActivity.class);
        TextView licence = version.findViewById(R.id.ver_license);
        // The test waits until the licence view turns visible instead of reading it straight after
        // the screen is built.
        waitFor(() -> licence.getVisibility() == View.VISIBLE);
        assertTrue(licence.getText().toString().startsWith("Lisensi perangkat lunak"));
        assertEquals(View.VISIBLE, version.findViewById(R.id.ver_license_title).getVisibility());
    }
}
