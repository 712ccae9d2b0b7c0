/*
 * Shared helpers for tests that start at the settings hub. hub signs the member in through
 * ShoppingCartTest.signIn on the inherited store and then builds SettingActivity. open hands that
 * hub to a callback that triggers navigation, and next builds whichever activity the application
 * recorded as started. confirm clicks the positive button of the latest dialog, and text reads a
 * TextView inside a row.
 */
package com.bravemex.android.revamp.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.setting.SettingActivity;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Screens the settings hub opens for the signed-in member. */
abstract class HubTest extends StandInTest {

    SettingActivity hub() {
        ShoppingCartTest.signIn(store);
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
    }

    <T extends Activity> T open(Consumer<SettingActivity> link, Class<T> screen) {
        link.accept(hub());
        return next(screen);
    }

    /**
     * getNextStartedActivity takes the oldest recorded start off the queue, so two calls in a row
     * build two different started screens.
     */
    static <T extends Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(app()).getNextStartedActivity()).setup().get();
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static String text(android.view.View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
