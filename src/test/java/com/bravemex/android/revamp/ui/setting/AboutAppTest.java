package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;

import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.setting.about.AboutAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The about screen as the settings open it: the app's version and build, and its legal menu. */
public class AboutAppTest extends StandInTest {

    @Test
    public void showsVersionBuildAndTheLegalMenu() {
        AboutAppActivity a = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertEquals("Versi 2.5.11", a.getBinding().versionName.getText().toString());
        assertEquals("Build 122", a.getBinding().buildName.getText().toString());
        a.getBinding().recyclerView.measure(0, 0);
        a.getBinding().recyclerView.layout(0, 0, 480, 800);
        assertEquals(3, a.getBinding().recyclerView.getChildCount());
    }
}
